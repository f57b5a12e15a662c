/*
 * Keeps two boolean preferences, both defaulting to false, in a Prefs store whose name and keys
 * come from StringDecoder.decode; only the agreed value is readable from outside.
 */
package app.domain

import StringDecoder.StringDecoder
import prefs.Prefs

object SettingsPrefs: Prefs(name = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
)) {
    private var firstFlag by booleanProperty(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
    ), false)
    private var agreed by booleanProperty(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
    ), false)
    fun isAgreed(): Boolean = agreed
}
