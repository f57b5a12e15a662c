/*
 * Holds a video list with its dsp text, a video type (default 1) and a recent-day count (default
 * 7); the hand-written equals and hashCode both use all four properties.
 */
package com.norritro.pzds.entity

data class FakeVideoList(
    var list: List<SimpleVideoBean> = emptyList(),
    var dsp: String = "",
    var videoType: Int = 1,
    var recentDayNum: Int = 7
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FakeVideoList) return false

        if (list != other.list) return false
        if (dsp != other.dsp) return false
        if (videoType != other.videoType) return false
        if (recentDayNum != other.recentDayNum) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field folds in with multiplier 31, so equal objects hash alike; changing a var
        // while the object sits in a hash set breaks lookup.
        var result = list.hashCode()
        result = 31 * result + dsp.hashCode()
        result = 31 * result + videoType
        result = 31 * result + recentDayNum
        return result
    }
}
