/*
 * Text view whose typeface comes from the bundled font asset, so glyph characters in its text
 * render as icons.
 */
package com.norritro.pzds.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 描述: 图标字体文本
 */
class IconFontTextView : AppCompatTextView{
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    init {
        // Loaded again for each instance.
        typeface = Typeface.createFromAsset(context.assets, "qizhi.ttf")
    }
}
