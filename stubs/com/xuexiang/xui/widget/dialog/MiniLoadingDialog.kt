// Stand-in for XUI's MiniLoadingDialog (com.xuexiang.xui, a JitPack AAR not served here): a small dialog with a
// spinning progress bar and a message; recycle() stops the spinner once the dialog is done with.
package com.xuexiang.xui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class MiniLoadingDialog(context: Context) : Dialog(context) {
    private val progress = ProgressBar(context).apply { isIndeterminate = true }
    private val message = TextView(context)

    init {
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(progress)
            addView(message)
        })
    }

    fun updateMessage(msg: String) {
        message.text = msg
    }

    fun recycle() {
        progress.visibility = View.GONE
    }
}
