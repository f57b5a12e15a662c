package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.mivono.base.ui.BaseApplication

object ClipboardHelper {
    /** Puts [text] on the system clipboard as plain text. */
    fun copy(text: String) {
        val clipboard = BaseApplication.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
