/*
 * Styles a text view from its UiTextView attributes through a ShapeBuilder and a TextStyler that
 * share one ConfigItem of decoded labels and title. If the styler has a gradient or shadow, every
 * setText wraps the text in its spannable; otherwise the styler applies directly. The stroke
 * setters act only in the gradient-or-shadow mode.
 */
package com.norritro.pzds.widget.textview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.norritro.pzds.R
import model.ConfigItem
import shape.ShapeBuilder
import StringDecoder.StringDecoder
import textstyle.TextStyler

class UiTextView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(
	context!!, attrs, defStyleAttr) {

	private var shapeBuilder: ShapeBuilder? = null
	var textColorBuilder: TextStyler? = null
		private set
	private val textStyleConfig = ConfigItem()

	/**
	 * Labels and title are filled before initAttrs passes textStyleConfig to both builders.
	 */
	init {
        textStyleConfig.labels = mapOf(
            0 to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            1 to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            2 to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            3 to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            4 to StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        textStyleConfig.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
		initAttrs(context, attrs, defStyleAttr)
    }

	@SuppressLint("CustomViewStyleable")
	fun initAttrs(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
		if (context == null) return
		val a = context.obtainStyledAttributes(attrs, R.styleable.UiTextView)
		shapeBuilder = ShapeBuilder(this, a, textStyleConfig)
		textColorBuilder = TextStyler(this, a, textStyleConfig)
		// The array is recycled before either builder's apply runs.
		a.recycle()
		shapeBuilder?.apply()
		if (textColorBuilder?.hasGradient() == true || textColorBuilder?.hasShadow() == true) {
			// Setting the current text again routes it through the overridden setText. Text set by
			// the superclass constructor went in plain, because textColorBuilder was still null
			// then.
			setText(text)
		} else {
			textColorBuilder?.apply()
		}
	}

	/**
	 * Throws if initAttrs has not yet built the shape builder.
	 */
	fun getShapeBuilder(): ShapeBuilder {
		return shapeBuilder!!
	}

	fun setStrokeColor(color: Int) {
		if (textColorBuilder?.hasGradient() == true || textColorBuilder?.hasShadow() == true) {
			textColorBuilder?.setShadowColor(color)
			textColorBuilder?.apply()
		}
	}

	fun setStrokeEnabled(enabled: Boolean) {
		if (textColorBuilder?.hasGradient() == true || textColorBuilder?.hasShadow() == true) {
			textColorBuilder?.setShadowEnabled(enabled)
			textColorBuilder?.apply()
		}
	}

	override fun setText(text: CharSequence?, type: TextView.BufferType?) {
		when {
			// Null text becomes an empty string before being wrapped.
			textColorBuilder?.hasGradient() == true -> super.setText(textColorBuilder!!.buildSpannable(text ?: ""), type)
			textColorBuilder?.hasShadow() == true -> super.setText(textColorBuilder!!.buildSpannable(text ?: ""), type)
			else -> super.setText(text, type)
		}
	}

	override fun setTextColor(color: Int) {
		super.setTextColor(color)
		// While textColorBuilder is null, only the view's own color changes.
		textColorBuilder?: return
		textColorBuilder!!.setTextColor(color)
	}
}
