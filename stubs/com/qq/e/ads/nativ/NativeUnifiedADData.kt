// Stand-in for the GDT (Tencent) ad SDK's native ad data, as the renderers read it: app score and icon.
package com.qq.e.ads.nativ

interface NativeUnifiedADData {
    val appScore: Int
    val iconUrl: String?
}
