package com.norritro.pzds.entity

class FirstFriend {

    var createTime: Long = 0
    var masterId: Int = 0
    var prenticeId: Int = 0
    var prenticeImg: String? = null
    var prenticeName: String? = null
    var status: Int = 0
    // Tribute values are stored scaled by 10000 and read back unscaled
    var tributeValue: Float = 0f
        get() = field/10000f
    var todayTribute: Float = 0f
        get() = field/10000f
    var updateTime: Long = 0

}
