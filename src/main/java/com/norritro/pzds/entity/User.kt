/*
 * Holds a user's profile and keys and persists it as JSON in the shared MMKV store, keyed by the
 * class's full name, so save and delete act on one entry; applyToAppUser copies profile fields
 * onto the global current user.
 */
package com.norritro.pzds.entity

import com.google.gson.annotations.SerializedName

import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.model.BaseBean
import com.mivono.data_core.share.CoreMMKV
import com.norritro.pzds.global.GlobalInstance

import java.io.Serializable

data class User(

    @SerializedName(value = "id",alternate = ["userId"])
    var id: Int = 0,
    var nickName: String? = null,
    var mobile: String? = null,
    var photoUrl: String? = null,
    var createTime: Long = 0,
    var accessKey: String = "",
    @SerializedName(value = "wxCode",alternate = ["unionId"])
    var wxCode:String = "",

    @SerializedName(value = "anonymousUser",alternate = ["isRestricted"])
    var isRestricted: Boolean = false,
    var isAnonymous: Boolean = false
) : BaseBean(), Serializable {

    fun delete() {
        CoreMMKV.mmkv.removeValueForKey(User::class.java.name)
    }

    fun save() {
        //此处进行持久化操作
        CoreMMKV.mmkv.encode(User::class.java.name, GsonHelper.toJson(this))
    }

    /**
     * Returns null and copies nothing when no current user is set; id and isAnonymous are never
     * copied.
     */
    fun applyToAppUser() = GlobalInstance.currentUser?.apply {
        mobile = this@User.mobile
        photoUrl = this@User.photoUrl
        nickName = this@User.nickName
        createTime = this@User.createTime
        isRestricted = this@User.isRestricted
        wxCode = this@User.wxCode
        accessKey = this@User.accessKey
    }
}
