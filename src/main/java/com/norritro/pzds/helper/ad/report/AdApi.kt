/*
 * Declares the Retrofit GET endpoint for a video-ad reward, with the sign sent as a header and the
 * position as a query parameter. AdService implements the same interface by forwarding to a
 * generated proxy.
 */
package com.norritro.pzds.helper.ad.report

import retrofit2.http.Header
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Call
import com.mivono.data_core.model.BaseEntity
import com.norritro.pzds.entity.AdReward
import com.norritro.pzds.helper.RetrofitHelper

interface AdApi {
    @GET("look/ad/video")
    fun requestVideoReward(
        @Header("sign") sign: String,
        @Query("position") position: Int
    ): Call<BaseEntity<AdReward>>

    object AdService : AdApi {
        // Created from RetrofitHelper.dataRetrofit on first access, then reused by later calls.
        val adApi: AdApi by lazy { RetrofitHelper.dataRetrofit.create(AdApi::class.java) }

        override fun requestVideoReward(
            sign: String,
            position: Int
        ): Call<BaseEntity<AdReward>> {
            return adApi.requestVideoReward(sign = sign, position = position)
        }
    }
}
