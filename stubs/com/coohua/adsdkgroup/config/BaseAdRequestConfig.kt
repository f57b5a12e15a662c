// Stand-in for the coohua ad SDK's ad request: what the app asks for, and the ids of the ad that answered it.
package com.coohua.adsdkgroup.config

import android.view.ViewGroup

class BaseAdRequestConfig private constructor() {
    var requestPosId = 0
        private set
    var adWidth = 0
        private set
    var adHeight = 0
        private set

    /** Where the ad is asked for (page, position, gold position) and the view it may render in. */
    private val placement = HashMap<String, Any?>()

    /** The served ad's id and hit id, set when an ad answers the request. */
    var adid = 0
    var hid: String? = null

    class Builder {
        private val config = BaseAdRequestConfig()

        fun setRequestPosId(posId: Int) = apply { config.requestPosId = posId }
        fun setAdWidth(width: Int) = apply { config.adWidth = width }
        fun setAdHeight(height: Int) = apply { config.adHeight = height }
        fun setGoldPostion(gold: Boolean) = place("gold", gold)
        fun setAdPage(page: String?) = place("page", page)
        fun setPosition(position: Int) = place("position", position)
        fun setParentView(parent: ViewGroup?) = place("parent", parent)
        fun build() = config

        private fun place(key: String, value: Any?) = apply { config.placement[key] = value }
    }
}
