// Stand-in for the coohua ad SDK's splash listener (package `adcallback` in this code): what a rendered splash ad
// reports. The SDK's load listener of this package is `adlistener.AdLoadListener`.
package adcallback

interface AdSplashListener {
    fun onAdClicked()
    fun onAdSkip()
    fun onAdTimeOver()
    fun onAdShow()
    fun onError(message: String?)
}
