// Stand-in for the coohua ad SDK's network-init callback (package `app.callback` in this code).
package app.callback

interface SdkInitCallback {
    fun onResult(success: Boolean)
    fun onFailed(reason: String)
}
