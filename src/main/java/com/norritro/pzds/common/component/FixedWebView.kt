package com.norritro.pzds.common.component

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The web page view of the app's web layout. */
class FixedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr)
