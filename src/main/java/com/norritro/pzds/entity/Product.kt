package com.norritro.pzds.entity

import StringDecoder.StringDecoder
import com.google.gson.annotations.SerializedName as jlF4aK6AcD_2

data class Product(
    @jlF4aK6AcD_2("canCash")
    val canCash: Int? = 0,// 是否可提现
    @jlF4aK6AcD_2("cash")
    val cash: Int? = 0,
    @jlF4aK6AcD_2("cashLimitTimes")
    val cashLimitTimes: Int? = 0,// 提现次数限制
    @jlF4aK6AcD_2("cashLimitType")
    val cashLimitType: Int? = 0,// 提现限制类型
    @jlF4aK6AcD_2("cashSubType")
    val cashSubType: Int? = 0,// 可提二级类型
    @jlF4aK6AcD_2("cashType")
    val cashType: Int? = 0,
    @jlF4aK6AcD_2("channel")
    val channel: Int? = 0,
    @jlF4aK6AcD_2("createTime")
    val createTime: Long? = 0,
    @jlF4aK6AcD_2("disNum")
    val disNum: Int? = 0,// 折扣力度
    @jlF4aK6AcD_2("disType")
    val disType: Int? = 0,// 折扣类型
    @jlF4aK6AcD_2("discount")
    val discount: Int? = 0,// 折扣
    @jlF4aK6AcD_2("gold")
    val gold: Int? = 0,// 金币数量
    @jlF4aK6AcD_2("id")
    val id: Int = 0,
    @jlF4aK6AcD_2("payChannel")
    val payChannel: Int? = 0,// 支持充值渠道
    @jlF4aK6AcD_2("pkgType")
    val pkgType: String? = "",
    @jlF4aK6AcD_2("position")
    val position: Int? = 0,// 表明排序
    @jlF4aK6AcD_2("proDesc")
    val proDesc: String? = "",// 套餐描述
    @jlF4aK6AcD_2("returnGold")
    val returnGold: Int? = 0,// 返回金币
    @jlF4aK6AcD_2("taskCount")
    val taskCount: Int? = 0,
    @jlF4aK6AcD_2("taskCount2")
    val taskCount2: Int? = 0,
    @jlF4aK6AcD_2("taskDesc")
    val taskDesc: String? = "",// 任务描述
    @jlF4aK6AcD_2("taskType")
    val taskType: Int? = 0,// 任务一级类型
    @jlF4aK6AcD_2("taskType2")
    val taskType2: Int? = 0,// 任务二级类型
    @jlF4aK6AcD_2("updateTime")
    val updateTime: Long? = 0,
    @jlF4aK6AcD_2("valid")
    val valid: Int? = 0,// 是否有效
    var selected: Boolean = false,
){
    // 字段标签在运行时解密
    override fun toString(): String {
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
