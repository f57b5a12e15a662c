/*
 * Forwards each withdrawal API call to a Retrofit-generated WithdrawApi, so callers can use this
 * object as the API itself. It returns each Call unexecuted, and the repository runs it.
 */
package com.norritro.pzds.business.withdraw

import com.mivono.data_core.model.BaseEntity
import com.norritro.pzds.entity.WithdrawData
import com.norritro.pzds.entity.WithdrawRecord
import com.norritro.pzds.helper.RetrofitHelper

import withdraw.WithdrawApi
import retrofit2.Call

object WithdrawService : WithdrawApi {

    /**
     * Built from RetrofitHelper.dataRetrofit on first use, then reused for all calls.
     */
    val withdrawApi: WithdrawApi by lazy {
        RetrofitHelper.dataRetrofit.create(WithdrawApi::class.java)
    }

    override fun submitWithdraw(
        sign: String,
        productId: Int
    ): Call<BaseEntity<Any>> {
        return withdrawApi.submitWithdraw(sign, productId)
    }

    override fun listRecords(): Call<BaseEntity<List<WithdrawRecord>>> {
        return withdrawApi.listRecords()
    }

    override fun getWithdrawPage(): Call<BaseEntity<WithdrawData>> {
        return withdrawApi.getWithdrawPage()
    }


}
