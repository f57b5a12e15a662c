package profile

import retrofit2.Call as EbNw57ew
import retrofit2.http.GET
import com.mivono.data_core.model.BaseEntity
import com.norritro.pzds.entity.ShareUrl
import com.norritro.pzds.entity.UserMessage

interface ProfileApi {

    @GET("user/message")
    fun fetchUserMessage(): EbNw57ew<BaseEntity<UserMessage>>

    @GET("invite/shareUrl")
    fun fetchShareUrl(): EbNw57ew<BaseEntity<ShareUrl>>
}
