package api

import com.mivono.data_core.model.BaseEntity
import com.norritro.pzds.entity.FriendsModel
import com.norritro.pzds.entity.InviteDataModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface InviteApi {

    @POST("invite/bindMaster")
    fun bindMaster(@Query("masterId") masterId: String?, @Header("sign") sign: String): Call<BaseEntity<Any>>

    @GET("invite/friends")
    fun listFirstFriends(
        @Query("page") page: Int,
        @Query("pid") pid: Int,
        @Query("count") count: Int
    ): Call<BaseEntity<FriendsModel>>

    @GET("invite/page")
    fun pageData(): Call<BaseEntity<InviteDataModel>>
}
