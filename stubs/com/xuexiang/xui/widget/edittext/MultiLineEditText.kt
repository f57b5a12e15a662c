// Stand-in for XUI's MultiLineEditText (com.xuexiang.xui, a JitPack AAR not served here): a box holding one
// multi-line text field (its first child); isEmpty tells whether nothing has been typed.
package com.xuexiang.xui.widget.edittext

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout

class MultiLineEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val editText = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        gravity = Gravity.TOP or Gravity.START
        minLines = 5
    }

    init {
        orientation = VERTICAL
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    val isEmpty: Boolean
        get() = editText.text.isNullOrEmpty()
}
