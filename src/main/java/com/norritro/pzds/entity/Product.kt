/*
 * Product holds one offer or package record that Gson fills from JSON, with each key named by
 * @SerializedName and the Kotlin property names matching those keys. Every property has a default
 * of 0, "" or false, so a key missing from the JSON keeps its default, while the nullable types
 * let an explicit JSON null through. The only mutable field is selected; the rest are fixed once
 * parsed. The toString override replaces the generated one and builds its text from decoded
 * segments.
 */
package com.norritro.pzds.entity

import StringDecoder.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Because selected is in the primary constructor, the data class includes it in equals, hashCode
 * and copy. Changing it on an instance stored in a HashSet or used as a map key therefore changes
 * its hash and can break lookups. Two products with the same id and all fields equal still compare
 * unequal if only selected differs.
 */
data class Product(
    @SerializedName("canCash")
    val canCash: Int? = 0,// 是否可提现
    @SerializedName("cash")
    val cash: Int? = 0,
    @SerializedName("cashLimitTimes")
    val cashLimitTimes: Int? = 0,// 提现次数限制
    @SerializedName("cashLimitType")
    val cashLimitType: Int? = 0,// 提现限制类型
    @SerializedName("cashSubType")
    val cashSubType: Int? = 0,// 可提二级类型
    @SerializedName("cashType")
    val cashType: Int? = 0,
    @SerializedName("channel")
    val channel: Int? = 0,
    @SerializedName("createTime")
    val createTime: Long? = 0,
    @SerializedName("disNum")
    val disNum: Int? = 0,// 折扣力度
    @SerializedName("disType")
    val disType: Int? = 0,// 折扣类型
    @SerializedName("discount")
    val discount: Int? = 0,// 折扣
    @SerializedName("gold")
    val gold: Int? = 0,// 金币数量
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("payChannel")
    val payChannel: Int? = 0,// 支持充值渠道
    @SerializedName("pkgType")
    val pkgType: String? = "",
    @SerializedName("position")
    val position: Int? = 0,// 表明排序
    @SerializedName("proDesc")
    val proDesc: String? = "",// 套餐描述
    @SerializedName("returnGold")
    val returnGold: Int? = 0,// 返回金币
    @SerializedName("taskCount")
    val taskCount: Int? = 0,
    @SerializedName("taskCount2")
    val taskCount2: Int? = 0,
    @SerializedName("taskDesc")
    val taskDesc: String? = "",// 任务描述
    @SerializedName("taskType")
    val taskType: Int? = 0,// 任务一级类型
    @SerializedName("taskType2")
    val taskType2: Int? = 0,// 任务二级类型
    @SerializedName("updateTime")
    val updateTime: Long? = 0,
    @SerializedName("valid")
    val valid: Int? = 0,// 是否有效
    var selected: Boolean = false,
){
    // 字段标签在运行时解密
    override fun toString(): String {
        // The result joins 26 pairs of a decoded segment and a property value, in constructor
        // order, and ends with ")". A null property is printed as the text null. A property added
        // to the class will not appear in the output unless another pair is added here.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + canCash +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cash +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashLimitTimes +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashLimitType +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashSubType +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashType +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + channel +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + createTime +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + disNum +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + disType +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + discount +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + gold +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + payChannel +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pkgType +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + position +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + proDesc +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + returnGold +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskCount +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskCount2 +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskDesc +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskType +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskType2 +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + updateTime +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + valid +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + selected +
                ")"
    }
}
