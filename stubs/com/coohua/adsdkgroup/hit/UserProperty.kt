// Stand-in for the coohua ad SDK's user property: who the ads are for, built once and updated by the app.
package com.coohua.adsdkgroup.hit

class UserProperty private constructor() {
    var userId = 0L
        private set
    var product: String? = null
        private set
    var isColdBoot = true

    /** The rest the SDK reports with each request: app id, OAID, MAC, channel, anonymity, region filter, package, location. */
    private val traits = HashMap<String, Any?>()

    fun setUserid(id: Long) {
        userId = id
    }

    class Builder {
        private val property = UserProperty()

        fun setUserid(userid: Long) = apply { property.userId = userid }
        fun setProduct(product: String?) = apply { property.product = product }
        fun setIsColdBoot(coldBoot: Boolean) = apply { property.isColdBoot = coldBoot }
        fun setAppid(appid: Int) = trait("appid", appid)
        fun setOaid(oaid: String?) = trait("oaid", oaid)
        fun setMac_Address(mac: String?) = trait("mac", mac)
        fun setActiveChannel(channel: String?) = trait("channel", channel)
        fun setAnonymous(anonymous: Boolean) = trait("anonymous", anonymous)
        fun setFilterRegion(filter: Boolean) = trait("filterRegion", filter)
        fun setVestPackge(pkg: String?) = trait("package", pkg)
        fun setLocation(location: Array<Double>) = trait("location", location.toList())
        fun build() = property

        private fun trait(key: String, value: Any?) = apply { property.traits[key] = value }
    }
}
