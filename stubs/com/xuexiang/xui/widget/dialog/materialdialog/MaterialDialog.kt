// Stand-in for XUI's MaterialDialog (com.xuexiang.xui, a JitPack AAR not served here), with only the builder members
// the app calls: a dialog of a title, a content text, a custom view and a row of buttons. The positive button shows
// when it has a text, the negative one when it has a callback (labelled with the framework's "Cancel"); a button runs
// its callback and then closes the dialog.
package com.xuexiang.xui.widget.dialog.materialdialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

class MaterialDialog private constructor(builder: Builder) : Dialog(builder.context) {

    fun interface SingleButtonCallback {
        fun onClick(dialog: MaterialDialog, which: DialogAction)
    }

    init {
        setCancelable(builder.cancelable)
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.WHITE)
        }
        builder.title?.let { root.addView(text(it, builder.titleColor, 18f)) }
        builder.content?.let { root.addView(text(it, builder.contentColor, 15f)) }
        if (builder.customView != 0) {
            val custom = LayoutInflater.from(context).inflate(builder.customView, root, false)
            root.addView(if (builder.wrapInScrollView) ScrollView(context).apply { addView(custom) } else custom)
        }
        val buttons = LinearLayout(context).apply { gravity = Gravity.END }
        // This button appears whenever onNegative is set and is labelled Cancel. The library shows
        // a negative button only once negativeText is set, and takes its label from that text.
        builder.onNegative?.let {
            buttons.addView(button(context.getText(android.R.string.cancel), builder.negativeColor, it, DialogAction.NEGATIVE))
        }
        builder.positiveText?.let {
            buttons.addView(button(it, builder.positiveColor, builder.onPositive, DialogAction.POSITIVE))
        }
        root.addView(buttons)
        setContentView(root)
    }

    private fun text(value: CharSequence, color: Int, size: Float) = TextView(context).apply {
        text = value
        textSize = size
        setTextColor(color)
    }

    private fun button(label: CharSequence, color: Int, callback: SingleButtonCallback?, which: DialogAction) =
        Button(context).apply {
            text = label
            setTextColor(color)
            setBackgroundColor(Color.TRANSPARENT)
            // This always dismisses after the callback, whereas the library dismisses only while
            // autoDismiss is on (its default).
            setOnClickListener {
                callback?.onClick(this@MaterialDialog, which)
                dismiss()
            }
        }

    class Builder(val context: Context) {
        internal var customView = 0
        internal var wrapInScrollView = false
        internal var title: CharSequence? = null
        /**
         * Fixed colours here, whereas the library's defaults come from the dialog theme.
         */
        internal var titleColor = Color.BLACK
        internal var content: CharSequence? = null
        internal var contentColor = Color.DKGRAY
        internal var positiveText: CharSequence? = null
        internal var positiveColor = Color.BLACK
        internal var negativeColor = Color.GRAY
        internal var cancelable = true
        internal var onPositive: SingleButtonCallback? = null
        internal var onNegative: SingleButtonCallback? = null

        fun customView(layoutRes: Int, wrapInScrollView: Boolean) = apply {
            customView = layoutRes
            this.wrapInScrollView = wrapInScrollView
        }

        fun title(title: CharSequence) = apply { this.title = title }

        fun titleColor(color: Int) = apply { titleColor = color }

        fun content(content: CharSequence) = apply { this.content = content }

        fun contentColor(color: Int) = apply { contentColor = color }

        fun positiveText(text: CharSequence) = apply { positiveText = text }

        fun positiveColor(color: Int) = apply { positiveColor = color }

        fun negativeColor(color: Int) = apply { negativeColor = color }

        fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun onPositive(callback: SingleButtonCallback) = apply { onPositive = callback }

        fun onNegative(callback: SingleButtonCallback) = apply { onNegative = callback }

        fun build() = MaterialDialog(this)
    }
}
