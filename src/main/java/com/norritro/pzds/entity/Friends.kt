/*
 * Describes one friend entry on top of BaseBean; convertUnit and convertTotalUnit turn the integer
 * tribute fields into floats, so a stored tribute of 25000 reads back as 2.5.
 */
package com.norritro.pzds.entity

import com.mivono.data_core.model.BaseBean

data class Friends(
    var nickName: String = "",
    var image: String? = null,
    var state: Int = 0,
    var tribute: Int = 0,
    var totalTribute: Int = 0,
    var videoCount: Int = 0,
    var videoTarget: Int = 0,
    var createTime: Long = 0
) : BaseBean() {

    // Tribute values are stored scaled by 10000
    fun convertTotalUnit(): Float {
        return totalTribute/10000f
    }

    fun convertUnit(): Float {
        return tribute/10000f
    }

}
