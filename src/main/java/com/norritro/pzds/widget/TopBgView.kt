/*
 * Draws a drawable resource as the background, scaled uniformly to the view's width and anchored
 * at the top-left. onSizeChanged decodes the bitmap and sets the matrix that onDraw then uses.
 */
package com.norritro.pzds.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.norritro.pzds.R

open class TopBgView @JvmOverloads constructor(
	context: Context,
	attributeSet: AttributeSet? = null,
	defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

	lateinit var bitmap: Bitmap
	val paint = Paint()
	val mMatrix = Matrix()
	var scale = 1f

	override fun onDraw(canvas: Canvas) {
		canvas.drawBitmap(bitmap, mMatrix, paint)
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)

		val decodeOptions = BitmapFactory.Options()

		bitmap = BitmapFactory.decodeResource(resources, R.drawable.topbg, decodeOptions)

		// Scale the background so that it fills the view's width
		scale = w / bitmap.width.toFloat()
		// The scale pivots at the origin, so the image stays anchored at the top-left and keeps
		// its aspect ratio. For example, a 540-px-wide bitmap in a 1080-px view gets scale 2, so a
		// 300-px height draws at 600.
		mMatrix.setScale(scale, scale, 0f, 0f)

	}

}
