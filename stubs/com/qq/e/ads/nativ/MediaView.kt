// Stand-in for the GDT (Tencent) ad SDK's media view: the frame a native video ad plays in.
package com.qq.e.ads.nativ

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A plain frame in this stub. In GDT's SDK, a native video ad plays in this view once the ad is
 * bound to it.
 */
class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
