package app.util.pattern;

import com.norritro.pzds.widget.autolinktextview.AutoLinkMode;

public class AutoLinkItem {
    public int start;
    public int end;
    public String text;
    public AutoLinkMode mode;

    public AutoLinkItem(int start, int end, String text, AutoLinkMode mode) {
        this.start = start;
        this.end = end;
        this.text = text;
        this.mode = mode;
    }

    public int getEnd() {
        return end;
    }

    public String getText() {
        return text;
    }

    public AutoLinkMode getMode() {
        return mode;
    }

    public int getStart() {
        return start;
    }
}
