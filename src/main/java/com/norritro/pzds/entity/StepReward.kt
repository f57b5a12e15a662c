package com.norritro.pzds.entity

import com.google.gson.annotations.SerializedName as Json
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StepReward(
    @Json("first_step_reward")
    var firstRange: List<Int> = emptyList(),
    @Json("first_step_show")
    var firstLimit: Int = 0,
    @Json("second_step_show")
    var secondLimit: Int = 0,
) : Parcelable {
}
