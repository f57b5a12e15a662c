package support

/** The build's version code and the app's id with the backend. */
object ConfigValues {
    const val MIN_VERSION: Int = 1
    const val MAX_VERSION: Int = 1
}
