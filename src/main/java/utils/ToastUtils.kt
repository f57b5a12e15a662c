/*
 * Shows toasts from Kotlin or Java.
 */
package utils

import com.mivono.utils.Toast

/** Toasts of the market pages, callable from Java too. */
object ToastUtils {
    /**
     * All three methods show the same plain toast. Their names differ only for callers.
     */
    @JvmStatic
    fun showToast(msg: String) = Toast.show(msg)

    @JvmStatic
    fun showSuccess(msg: String) = Toast.show(msg)

    @JvmStatic
    fun showMessage(msg: String) = Toast.show(msg)
}
