package com.norritro.pzds.common.service

import com.mivono.data_core.model.BaseEntity
import com.norritro.pzds.entity.AccessKey
import com.norritro.pzds.entity.LockResult
import com.norritro.pzds.entity.User
import com.norritro.pzds.helper.RetrofitHelper
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The account and device calls, on the middle server. */
interface MiddleApi {

    @POST("user/register")
    fun register(): Call<BaseEntity<AccessKey>>

    @POST("user/bindWechat")
    fun bindWechat(@Body params: HashMap<String, Any>): Call<BaseEntity<AccessKey>>

    @GET("user/info")
    fun getUserInfo(): Call<BaseEntity<User>>

    @POST("user/unregister")
    fun unregister(): Call<BaseEntity<Any>>

    @POST("user/lbs")
    fun uploadLbsInfo(@Body params: HashMap<String, Any>): Call<BaseEntity<Boolean>>

    @POST("risk/deviceSession")
    fun uploadAliDeviceSession(@Body params: HashMap<String, Any>): Call<BaseEntity<Any>>

    @POST("user/lock")
    fun queryLock(@Body params: HashMap<String, Any>): Call<BaseEntity<LockResult>>

    @POST("user/apps")
    fun uploadApps(@Body apps: String): Call<BaseEntity<Boolean>>

    object MiddleService {
        val instance: MiddleApi by lazy { RetrofitHelper.middleRetrofit.create(MiddleApi::class.java) }
    }
}
