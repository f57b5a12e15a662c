/*
 * Describes one second-level friend and the direct friend that links them. The tributeValue getter
 * divides the stored value by 10000, so a stored 25000 reads back as 2.5.
 */
package com.norritro.pzds.entity

class SecondFriend {
    var createTime: Long = 0

    /**
     * 我的二级好友id
     */
    var discipleId = 0

    /**
     * 我的二级好友头像
     */
    var discipleImg: String? = null

    /**
     * 我的二级好友的昵称
     */
    var discipleName: String? = null

    /**
     * 我的直接好友id
     */
    var grandMasterId = 0
    var status = 0

    /**
     * 二级好友贡献
     */
    var tributeValue = 0f
        get() = field / 10000f
}
