/*
 * Abstract callback with one hook, where every argument except ecpm has a default.
 */
package ad

abstract class VideoCompleteHandler {

    abstract fun videoComplete(ecpm: Int, sdkVersion: String = "", adId: Int = 0, hitId: String? = null)
}
