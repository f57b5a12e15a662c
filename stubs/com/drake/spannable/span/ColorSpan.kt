// Stand-in for drake spannable's ColorSpan (com.drake.spannable, a JitPack AAR not served here): a text colour.
package com.drake.spannable.span

import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

class ColorSpan(@ColorInt color: Int) : ForegroundColorSpan(color)
