/*
 * Holds punch-in progress as parsed by Gson. The item list is filled from either the productList
 * key or the activetList key. Each field can still end up null if the JSON gives null explicitly.
 */
package com.norritro.pzds.entity

import com.google.gson.annotations.SerializedName
import com.mivono.data_core.model.BaseBean

data class PunchData(
    @SerializedName(value = "activeDays")
    val activeDays: Int? = 0,
    @SerializedName(alternate = ["activetList"], value = "productList")
    val itemList: List<Item>? = emptyList(),
    @SerializedName("target")
    val target: Int? = 0,
    @SerializedName("todayCount")
    val todayCount: Int? = 0,
    @SerializedName("friendsCount")
    val friendsCount: Int? = 0
) : BaseBean()
