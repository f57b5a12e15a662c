package com.norritro.pzds.helper.ad.report

import DbqFaAkl.JKFwhPujb_2
import DbqFaAkl.lC4Q75_2
import DbqFaAkl.zmxaa_2
import W1X6fL.EbNw57ew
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
        val adApi: AdApi by lazy { RetrofitHelper.getDataRetrofit().owEwfEVL(AdApi::class.java) }

        override fun requestVideoReward(
            sign: String,
            position: Int
        ): EbNw57ew<BaseEntity<AdReward>> {
            return adApi.requestVideoReward(sign = sign, position = position)
        }
    }
}
