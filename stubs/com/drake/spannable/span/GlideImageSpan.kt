// Stand-in for drake spannable's GlideImageSpan (com.drake.spannable, a JitPack AAR not served here): a span that
// loads an image through Glide when it is first measured and draws it in place of its text, sized by
// setDrawableSize (else by the image), bottom-aligned on the line; the TextView is redrawn once the image is there.
package com.drake.spannable.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class GlideImageSpan(val view: TextView, val url: Any) : ReplacementSpan() {
    private var drawableWidth = 0
    private var drawableHeight = 0
    private var drawable: Drawable? = null
    private var requested = false

    fun setDrawableSize(width: Int, height: Int): GlideImageSpan = apply {
        drawableWidth = width
        drawableHeight = height
    }

    private val width get() = if (drawableWidth > 0) drawableWidth else drawable?.intrinsicWidth ?: 0
    private val height get() = if (drawableHeight > 0) drawableHeight else drawable?.intrinsicHeight ?: 0

    private fun load() {
        if (requested) return
        requested = true
        Glide.with(view).load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                drawable = resource
                // a size taken from the image changes the line: lay the text out again
                if (drawableWidth > 0 && drawableHeight > 0) view.invalidate() else view.text = view.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                drawable = placeholder
            }
        })
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        load()
        if (fm != null) {
            fm.ascent = -height
            fm.top = fm.ascent
            fm.descent = 0
            fm.bottom = 0
        }
        return width
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int,
        paint: Paint
    ) {
        val image = drawable ?: return
        image.setBounds(0, 0, width, height)
        canvas.save()
        canvas.translate(x, (bottom - height).toFloat())
        image.draw(canvas)
        canvas.restore()
    }
}
