// Stand-in for the GDT (Tencent) ad SDK's native ad container: the frame around a native ad's views.
package com.qq.e.ads.nativ.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A plain frame in this stub. GDT's container also tracks the exposure and clicks of the ad views
 * inside it.
 */
class NativeAdContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
