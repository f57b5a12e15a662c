/*
 * Backs boolean settings with a private SharedPreferences file. Each read and write goes straight
 * to the file's shared store, so every instance with the same name sees the same values.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.mivono.base.ui.BaseApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Settings kept in the app's preferences file [name]; subclasses declare them as delegated properties. */
open class Prefs(private val name: String) {

    /**
     * Fetched anew on each access, so no context is read until a property is first used.
     */
    private val prefs: SharedPreferences
        get() = BaseApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE)

    protected fun booleanProperty(key: String, default: Boolean): ReadWriteProperty<Any?, Boolean> =
        object : ReadWriteProperty<Any?, Boolean> {
            // A key never written returns default.
            override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = prefs.getBoolean(key, default)

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
                // apply updates the in-memory value at once and writes to disk in the background.
                prefs.edit().putBoolean(key, value).apply()
            }
        }
}
