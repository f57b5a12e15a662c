package com.norritro.pzds.entity

import com.google.gson.annotations.SerializedName

import com.mivono.data_core.model.BaseBean

/**
 * 记录各种广告，对应的钱币
 *
 */
data class AdReward(
    @field:SerializedName("bags")
    var red: Int = 0,
    @field:SerializedName("gold")
    var gold: Int = 0,
    @field:SerializedName(value = "reward", alternate = ["redBag"])
    val reward: Int? = 0,
    val saving: Int? = 0,
): BaseBean() { }
