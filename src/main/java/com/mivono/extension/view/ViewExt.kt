/*
 * Converts dp and sp on the system display metrics, and adds small visibility and Glide image
 * helpers for views.
 */
package com.mivono.extension.view

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** dp to px on the screen's own density. */
val Int.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

/** sp to px on the screen's own density and font scale. */
val Int.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), Resources.getSystem().displayMetrics)

/** The pixels that the whole design height spans: the screen's height. */
fun densityFactor(): Float = Resources.getSystem().displayMetrics.heightPixels.toFloat()

fun View.show() {
    // show and hide switch only between VISIBLE and INVISIBLE; neither sets GONE, so the view's
    // space in the layout is always kept.
    visibility = View.VISIBLE
}

/** Hides the view but keeps its place (INVISIBLE). */
fun View.hide() {
    visibility = View.INVISIBLE
}

/** Loads [url] with corners rounded by [radius] dp. */
fun ImageView.loadImage(url: String?, radius: Int) {
    // Example: radius 8 at density 3 rounds the corners by 24 px, with the pixel value truncated
    // to an Int.
    Glide.with(this).load(url).transform(RoundedCorners(radius.dp.toInt())).into(this)
}
