package app.util.pattern;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class AutoLinkMovementMethod extends LinkMovementMethod {
    public AutoLinkSpan pressedSpan;

    public final AutoLinkSpan findClickableSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        AutoLinkSpan[] list = buffer.getSpans(off, off, AutoLinkSpan.class);

        return list.length > 0 ? list[0] : null;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        boolean result = super.onTouchEvent(widget, buffer, event);

        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = findClickableSpan(widget, buffer, event);

            if (pressedSpan != null) {
                pressedSpan.setSelected(true);
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            AutoLinkSpan span = findClickableSpan(widget, buffer, event);

            if (pressedSpan != null && span != pressedSpan) {
                pressedSpan.setSelected(false);
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            if (pressedSpan != null) {
                pressedSpan.setSelected(false);
                widget.setClickable(false);
            }

            pressedSpan = null;
            Selection.removeSelection(buffer);

            // pass an unhandled tap on to the parent view
            if (!result && event.getAction() == MotionEvent.ACTION_UP) {
                ViewParent parent = widget.getParent();

                if (parent instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) parent;
                    group.performClick();
                }
            }
        }

        return result;
    }
}
