/*
 * Models the home screen data as a Gson-mapped bean extending BaseBean. Scalar counters are
 * nullable integers defaulting to 0, and three fields hold nested objects. toString replaces the
 * data-class rendering with a labelled dump of every field.
 */
package com.norritro.pzds.entity

import com.google.gson.annotations.SerializedName

import StringDecoder.StringDecoder

import com.mivono.data_core.model.BaseBean

data class HomeEntity(
    var box: Box? = null,
    var canCash: CanCash? = null,
    var circleBags: CircleBags? = null,
    var falseTouch: Int? = 0,
    @SerializedName("forceWinTimes") var falseTouchIgnore: Int? = 0,
    @SerializedName("boxLeftTimes") var lave: Int? = 0,
    var gold: Int? = 0,
    var redBag: Int? = 0,
    var newerBag: Int? = 0,
    var newerGold: Int? = 0,
    var taskRev: Int? = 0,
    var maxGoldRange: ArrayList<Int>? = null
) : BaseBean() {
    /**
     * Lists all twelve fields in declaration order, each after a label from StringDecoder.decode,
     * and closes with ")". Nested objects print through their own toString, a null field prints as
     * null, and maxGoldRange prints in list form such as [1, 5].
     */
    override fun toString(): String {
        return StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + box + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + canCash + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + circleBags + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + falseTouch + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + falseTouchIgnore + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + lave + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + gold + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + redBag + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + newerBag + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + newerGold + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + taskRev + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + maxGoldRange + ")"
    }

}
