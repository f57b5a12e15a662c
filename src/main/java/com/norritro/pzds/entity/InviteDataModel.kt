/*
 * Carries invitation and referral figures parsed by Gson onto a BaseBean subclass. Three income
 * getters scale their raw stored numbers down by 10000.
 */
package com.norritro.pzds.entity

import com.google.gson.annotations.SerializedName

import com.mivono.data_core.model.BaseBean

class InviteDataModel : BaseBean() {

    var maxProfit = 48f
    var income: Float = 0f

    /**
     * Either validCondition or validVideoNum in the JSON fills this field.
     */
    @SerializedName(alternate = ["validVideoNum"], value = "validCondition")
    var validCondition = 0

    var friendDiff = 0
    var friendDiffReward = 0
    var onceState: Int = 0
    var onceReward: OnceReward? = null
    var validPrenticeDesc: String? = null
    var amount: Float = 0f
    /**
     * The getter returns the stored value divided by 10000, so a raw 25000 reads as 2.5.
     */
    var yearIncome: Float = 0f
        get() = field / 10000f
    var apprenTribute: Float = 0f
        get() = field / 10000f
    var discipleTribute: Float = 0f
        get() = field / 10000f
    var masterImage: String? = null
    var masterNick: String? = null
    var friendCount: Int = 0
    /**
     * The getter is named isInvited on the JVM.
     */
    @get:JvmName("isInvited")
    var invited: Boolean = false
    var newCoopConf: StepReward? = null
}
