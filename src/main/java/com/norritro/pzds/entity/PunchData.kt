package com.norritro.pzds.entity

import com.google.gson.annotations.SerializedName as JsonField
import com.mivono.data_core.model.BaseBean

data class PunchData(
    @JsonField(value = "activeDays")
    val activeDays: Int? = 0,
    @JsonField(alternate = ["activetList"], value = "productList")
    val itemList: List<Item>? = emptyList(),
    @JsonField("target")
    val target: Int? = 0,
    @JsonField("todayCount")
    val todayCount: Int? = 0,
    @JsonField("friendsCount")
    val friendsCount: Int? = 0
) : BaseBean()
