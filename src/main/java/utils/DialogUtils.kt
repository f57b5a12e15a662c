/*
 * Creates the loading dialog.
 */
package utils

import android.content.Context
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog

object DialogUtils {
    /** A loading dialog over [ctx], not yet shown. */
    fun createLoadingDialog(ctx: Context): MiniLoadingDialog = MiniLoadingDialog(ctx)
}
