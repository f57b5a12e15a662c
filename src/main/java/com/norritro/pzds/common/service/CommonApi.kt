package com.norritro.pzds.common.service

import com.mivono.data_core.model.BaseEntity
import com.norritro.pzds.entity.CommonConfig
import com.norritro.pzds.entity.FakeVideoList
import com.norritro.pzds.entity.Resp
import com.norritro.pzds.entity.ShowRealName
import com.norritro.pzds.entity.VersionCheckEntity
import com.norritro.pzds.helper.RetrofitHelper
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface CommonApi {

    @GET("common/config")
    fun getCommonConfig(): Call<BaseEntity<CommonConfig>>

    @GET("realname/check")
    fun submitRealName(@QueryMap map: HashMap<String, Any>): Call<BaseEntity<ShowRealName>>

    /** A body posted to a full address of another host; its answer is not wrapped in a BaseEntity. */
    @POST
    fun postBody(@Body body: RequestBody, @Url host: String): Call<Resp>

    @GET("common/version")
    fun checkVersion(): Call<BaseEntity<VersionCheckEntity>>

    @GET("video/list")
    fun fetchFakeVideos(): Call<BaseEntity<FakeVideoList>>

    @POST("user/online")
    fun reportOnline(): Call<BaseEntity<Any>>

    object CommonService {
        val instance: CommonApi by lazy { RetrofitHelper.dataRetrofit.create(CommonApi::class.java) }
    }
}
