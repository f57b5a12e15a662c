/*
 * Holds compile-time constants: every use has the value copied in, so callers must be recompiled
 * after a change.
 */
package support

/** The build's version code and the app's id with the backend. */
object ConfigValues {
    const val VERSION_CODE: Int = 1
    const val APP_ID: Int = 1
}
