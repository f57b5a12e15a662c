package PelneVia

abstract class AdEventListener {

    abstract fun onAdShow()
    abstract fun onAdClose()
}
