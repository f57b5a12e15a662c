// Stand-in for the coohua ad SDK's own configuration, which its server would fill: the splash strategy, 0 (a splash
// ad) until set.
package com.coohua.adsdkgroup.config

class AdConfigData private constructor() {
    var strategyId = 0

    companion object {
        private val instance = AdConfigData()

        @JvmStatic
        fun getInstance(): AdConfigData = instance
    }
}
