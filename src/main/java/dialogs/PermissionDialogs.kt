/*
 * A lazily built single instance, reached through getInstance, shows plain AlertDialogs. One
 * dialog has only a positive button; the other adds a cancel button with the platform's cancel
 * label.
 */
package dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/** The market pages' prompts: a permission rationale with one button, and a confirmation with two. */
class PermissionDialogs private constructor() {

    fun showRationale(ctx: Context, title: String, msg: String, onOk: DialogInterface.OnClickListener, okText: String) {
        AlertDialog.Builder(ctx).setTitle(title).setMessage(msg).setPositiveButton(okText, onOk).show()
    }

    fun showConfirm(
        ctx: Context?, title: String, msg: String, onOk: DialogInterface.OnClickListener, okText: String,
        onCancel: DialogInterface.OnClickListener
    ) {
        // A null context returns before any dialog is built, so neither listener ever runs.
        AlertDialog.Builder(ctx ?: return).setTitle(title).setMessage(msg).setPositiveButton(okText, onOk)
            .setNegativeButton(android.R.string.cancel, onCancel).show()
    }

    companion object {
        private val shared by lazy { PermissionDialogs() }

        @JvmStatic
        fun getInstance(): PermissionDialogs = shared
    }
}
