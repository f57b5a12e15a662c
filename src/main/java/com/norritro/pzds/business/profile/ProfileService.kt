/*
 * Implements ProfileApi by delegating each call to a Retrofit-generated client, so callers get an
 * unexecuted Call.
 */
package com.norritro.pzds.business.profile

import retrofit2.Call
import com.mivono.data_core.model.BaseEntity
import com.norritro.pzds.entity.ShareUrl
import com.norritro.pzds.entity.UserMessage
import com.norritro.pzds.helper.RetrofitHelper
import profile.ProfileApi

object ProfileService : ProfileApi {
    /**
     * Builds the client on first use from RetrofitHelper.dataRetrofit.
     */
    val profileApi: ProfileApi by lazy {
        RetrofitHelper.dataRetrofit.create(ProfileApi::class.java)
    }

    override fun fetchShareUrl(): Call<BaseEntity<ShareUrl>> {
        return profileApi.fetchShareUrl()
    }

    override fun fetchUserMessage(): Call<BaseEntity<UserMessage>> {
        return profileApi.fetchUserMessage()
    }
}
