/*
 * Reports itself as always focused, so a marquee ellipsize keeps scrolling even while another view
 * holds focus.
 */
package com.norritro.pzds.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 描述: 跑马灯
 */
class MarqueeTextView : AppCompatTextView{
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    //方法：返回true
    override fun isFocused(): Boolean {
        return true
    }
}
