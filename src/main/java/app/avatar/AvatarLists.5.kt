package app.avatar

import com.norritro.pzds.business.market.fakeshell.AvatarBean

object AvatarLists {
    // Returns a new, empty mutable list that callers fill with avatars.
    @JvmStatic
    fun createAvatarList(): MutableList<AvatarBean?> {
        val avatarData: MutableList<AvatarBean?> = mutableListOf()
        return avatarData
    }
}
