// Stand-in for the MetaSec (ByteDance risk control) SDK's configuration (package `metasec` in this code).
package metasec

class SdkConfig private constructor(builder: Builder) {
    val appId = builder.appId
    val secret = builder.secret
    val sessionId = builder.sessionId
    val clientType = builder.clientType
    val channel = builder.channel
    val deviceId = builder.deviceId

    class Builder(internal val appId: String, internal val secret: String) {
        internal var sessionId = ""
        internal var clientType = 0
        internal var channel = ""
        internal var deviceId = ""

        fun setSessionId(id: String) = apply { sessionId = id }
        fun setClientType(type: Int) = apply { clientType = type }
        fun setChannel(channel: String) = apply { this.channel = channel }
        fun setDeviceId(id: String) = apply { deviceId = id }
        fun build() = SdkConfig(this)
    }
}
