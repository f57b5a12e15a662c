// Stand-in for the Pangle (ByteDance) ad SDK's native ad, as the renderers read it: its view, app score and icon.
package com.bytedance.sdk.openadsdk

import android.view.View

interface TTNativeAd {
    val adView: View?
    val appScore: Int
    val icon: TTImage
}

class TTImage(val imageUrl: String?)
