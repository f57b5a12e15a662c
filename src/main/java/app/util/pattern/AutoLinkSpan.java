package app.util.pattern;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class AutoLinkSpan extends ClickableSpan {
    public boolean selected;
    public boolean underline;
    public int normalColor;
    public int selectedColor;

    public AutoLinkSpan(int normalColor, int selectedColor, boolean underline) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.underline = underline;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(selected ? selectedColor : normalColor);
        ds.bgColor = 0;
        ds.setUnderlineText(underline);
    }
}
