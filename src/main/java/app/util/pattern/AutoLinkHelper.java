package app.util.pattern;

import android.util.Log;

import com.norritro.pzds.widget.autolinktextview.AutoLinkMode;
import com.norritro.pzds.widget.autolinktextview.AutoLinkTextView;

import StringDecoder.StringDecoder;

public class AutoLinkHelper {

    public static boolean isValidCustomText(String customText) {
        return customText != null && !customText.isEmpty() && customText.length() > 2;
    }

    public static String resolveText(AutoLinkMode mode, String customText) {
        switch (mode) {
            case MODE_HASHTAG:
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            case MODE_MENTION:
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            case MODE_URL:
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            case MODE_PHONE:
                return RegexPatterns.phonePattern;
            case MODE_EMAIL:
                return RegexPatterns.emailPattern;
            case MODE_CUSTOM:
                if (!isValidCustomText(customText)) {
                    Log.e(AutoLinkTextView.TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
                return customText;
            default:
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
        }
    }
}
