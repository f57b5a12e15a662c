/*
 * Robolectric tests of the link movement method. Touches are fed straight to onTouchEvent on a
 * laid-out TextView, and the tests check the pressed span, its selected state, the span's click,
 * and whether the parent's click listener fires.
 */
package app.util.pattern

import android.text.SpannableString
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AutoLinkMovementMethodTest {

    private val context = RuntimeEnvironment.getApplication()
    private var parentClicks = 0
    private val clicked = mutableListOf<View>()
    /**
     * Records each clicked view instead of acting on it.
     */
    private val span = object : AutoLinkSpan(0xFF0000FF.toInt(), 0xFFFF0000.toInt(), true) {
        override fun onClick(widget: View) {
            clicked += widget
        }
    }
    private val method = AutoLinkMovementMethod()

    private fun textView(text: CharSequence): TextView {
        val parent = FrameLayout(context)
        // Counts clicks that fall through to the parent.
        parent.setOnClickListener { parentClicks++ }
        val view = TextView(context)
        view.text = text
        view.movementMethod = method
        parent.addView(view)
        // Measuring and laying out gives the TextView a text layout, which is needed to map touch
        // coordinates to characters.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 100)
        return view
    }

    private fun touch(view: TextView, action: Int) =
        method.onTouchEvent(view, view.text as android.text.Spannable, MotionEvent.obtain(0, 0, action, 2f, 2f, 0))

    @Test
    fun pressingALinkSelectsItAndReleasingClicksIt() {
        val text = SpannableString("www.example.com")
        text.setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val view = textView(text)

        // The press alone selects the span and remembers it, without clicking yet.
        touch(view, MotionEvent.ACTION_DOWN)
        assertSame(span, method.pressedSpan)
        assertTrue(span.selected)

        // The release clicks once, deselects, forgets the span, and keeps the tap from the parent.
        touch(view, MotionEvent.ACTION_UP)
        assertEquals(listOf<View>(view), clicked)
        assertFalse(span.selected)
        assertEquals(null, method.pressedSpan)
        assertEquals(0, parentClicks)
    }

    @Test
    fun aTapOutsideAnyLinkGoesToTheParent() {
        val view = textView(SpannableString("plain text"))

        // With no span under the touch, the tap reaches the parent's listener.
        touch(view, MotionEvent.ACTION_DOWN)
        touch(view, MotionEvent.ACTION_UP)

        assertEquals(1, parentClicks)
        assertTrue(clicked.isEmpty())
    }
}
