/*
 * Process-wide holder for the current tracking token.
 */
package tracking

/** The tracking session: [token] is the session id the device was last reported under ([Tracker]), else null. */
class TrackerSession private constructor() {
    /**
     * Written by Tracker.report.
     */
    var token: String? = null

    companion object {
        private val session = TrackerSession()

        @JvmStatic
        fun getInstance(): TrackerSession = session
    }
}
