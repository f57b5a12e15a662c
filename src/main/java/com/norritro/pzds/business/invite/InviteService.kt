/*
 * Implements InviteApi by forwarding each call unchanged to a Retrofit proxy of the same
 * interface, created lazily from RetrofitHelper.dataRetrofit on first use. The returned Call
 * objects are not executed here, so callers must run them.
 */
package com.norritro.pzds.business.invite

import retrofit2.Call
import com.mivono.data_core.model.BaseEntity
import com.norritro.pzds.entity.FriendsModel
import com.norritro.pzds.entity.InviteDataModel
import com.norritro.pzds.helper.RetrofitHelper
import api.InviteApi

object InviteService : InviteApi {
    val inviteApi: InviteApi by lazy {
        RetrofitHelper.dataRetrofit.create(InviteApi::class.java)
    }

    override fun bindMaster(masterId: String?, sign: String): Call<BaseEntity<Any>> {
        return inviteApi.bindMaster(masterId, sign)
    }

    override fun listFirstFriends(page: Int, pid: Int, count: Int): Call<BaseEntity<FriendsModel>> {
        return inviteApi.listFirstFriends(page,pid,count)
    }

    override fun pageData(): Call<BaseEntity<InviteDataModel>> {
        return inviteApi.pageData()
    }
}
