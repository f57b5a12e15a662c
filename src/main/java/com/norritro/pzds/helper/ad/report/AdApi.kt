package com.norritro.pzds.helper.ad.report

import retrofit2.http.Header as JKFwhPujb_2
import retrofit2.http.GET as lC4Q75_2
import retrofit2.http.Query as zmxaa_2
import retrofit2.Call as EbNw57ew
import com.mivono.data_core.model.BaseEntity
import com.norritro.pzds.entity.AdReward
import com.norritro.pzds.helper.RetrofitHelper

interface AdApi {
    @lC4Q75_2("look/ad/video")
    fun requestVideoReward(
        @JKFwhPujb_2("sign") sign: String,
        @zmxaa_2("position") position: Int
    ): EbNw57ew<BaseEntity<AdReward>>

    object AdService : AdApi {
        val adApi: AdApi by lazy { RetrofitHelper.dataRetrofit.create(AdApi::class.java) }

        override fun requestVideoReward(
            sign: String,
            position: Int
        ): EbNw57ew<BaseEntity<AdReward>> {
            return adApi.requestVideoReward(sign = sign, position = position)
        }
    }
}
