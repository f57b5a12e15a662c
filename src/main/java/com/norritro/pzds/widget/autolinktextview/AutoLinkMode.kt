/*
 * The kinds of text an auto-link view can match, one pattern for each kind.
 */
package com.norritro.pzds.widget.autolinktextview

/** What an AutoLinkTextView links; app.util.pattern.AutoLinkHelper gives each mode's pattern. */
enum class AutoLinkMode {
    MODE_HASHTAG,
    MODE_MENTION,
    MODE_URL,
    MODE_PHONE,
    MODE_EMAIL,
    MODE_CUSTOM,
}
