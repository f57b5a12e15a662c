/*
 * Retrofit endpoints for profile data: two GET requests, each returning a Call whose body is
 * wrapped in BaseEntity.
 */
package profile

import retrofit2.Call
import retrofit2.http.GET
import com.mivono.data_core.model.BaseEntity
import com.norritro.pzds.entity.ShareUrl
import com.norritro.pzds.entity.UserMessage

interface ProfileApi {

    @GET("user/message")
    fun fetchUserMessage(): Call<BaseEntity<UserMessage>>

    @GET("invite/shareUrl")
    fun fetchShareUrl(): Call<BaseEntity<ShareUrl>>
}
