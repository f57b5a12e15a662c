package app.util.pattern;

import com.norritro.pzds.widget.autolinktextview.AutoLinkMode;

public interface AutoLinkCallback {
    void onAutoLinkClick(AutoLinkMode mode, String word);
}
