/*
 * Renders a view, or a ScrollView's single child, onto a white bitmap of its full laid-out size.
 */
package util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.ScrollView

/** Draws the view into a bitmap; a ScrollView gives its whole content, also the part scrolled out of sight. */
fun View.captureBitmap(): Bitmap {
    // The child's height covers the whole scrollable content, not just the visible part.
    val content = if (this is ScrollView && childCount > 0) getChildAt(0) else this
    // createBitmap rejects zero sizes, so a view not yet laid out gives a 1×1 bitmap.
    val bitmap = Bitmap.createBitmap(content.width.coerceAtLeast(1), content.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Transparent areas come out white.
    canvas.drawColor(Color.WHITE)
    content.draw(canvas)
    return bitmap
}
