/*
 * Text view that applies a typeface loaded from an asset path decoded at construction. Every
 * instance reloads the typeface into the shared companion field.
 */
package com.norritro.pzds.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import StringDecoder.StringDecoder

class WechatTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

	companion object {
		var typeface : Typeface? = null
	}
	init {
		Companion.typeface = Typeface.createFromAsset(context.assets, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
		setTypeface(Companion.typeface)
	}


}
