/*
 * Holds one entry's id, reward, status, target, discount and friend count, mapped from JSON by
 * Gson.
 */
package com.norritro.pzds.entity

import com.google.gson.annotations.SerializedName
import com.mivono.data_core.model.BaseBean

data class Item(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName(value = "cash", alternate = ["reward"])
    val reward: Int? = 0,
    @SerializedName("status")
    var status: Int? = 0,
    @SerializedName("target")
    val target: Int = 0,
    @SerializedName("discount")
    val discount: Int? = 0,
    @SerializedName("friendsCount")
    val friendsCount: Int? = 0,
) : BaseBean()
