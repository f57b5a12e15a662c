package format

/** Time spans as a countdown shows them. */
object TimeFormatter {

    /** The whole seconds still to go of [millis] milliseconds, a started second counting as one. */
    fun secondsLeft(millis: Long): Long = (millis + 999) / 1000
}
