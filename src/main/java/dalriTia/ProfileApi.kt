package dalriTia

import W1X6fL.EbNw57ew
import com.mivono.data_core.model.BaseEntity
import com.norritro.pzds.entity.ShareUrl
import com.norritro.pzds.entity.UserMessage

interface ProfileApi {

    @DbqFaAkl.lC4Q75_2("user/message")
    fun fetchUserMessage(): EbNw57ew<BaseEntity<UserMessage>>

    @DbqFaAkl.lC4Q75_2("invite/shareUrl")
    fun fetchShareUrl(): EbNw57ew<BaseEntity<ShareUrl>>
}
