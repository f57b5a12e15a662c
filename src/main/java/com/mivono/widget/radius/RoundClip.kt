/*
 * Rounded-corner clipping shared by the radius views, with one radius computed once from the
 * system density.
 */
package com.mivono.widget.radius

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.mivono.extension.view.dp

/** The corner radius of the radius views. */
private val RADIUS = 8.dp

/** Clips the view and what it draws to a rectangle with rounded corners. */
internal fun View.clipToRoundRect() {
    outlineProvider = object : ViewOutlineProvider() {
        // Reads the view's width and height when the outline is requested.
        override fun getOutline(view: View, outline: Outline) =
            outline.setRoundRect(0, 0, view.width, view.height, RADIUS)
    }
    // Without this flag the outline would only shape shadows, not clip the drawing.
    clipToOutline = true
}
