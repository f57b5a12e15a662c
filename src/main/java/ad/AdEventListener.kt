/*
 * Abstract callback base: subclasses must implement both the ad-show and ad-close hooks.
 */
package ad

abstract class AdEventListener {

    abstract fun onAdShow()
    abstract fun onAdClose()
}
