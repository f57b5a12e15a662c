/*
 * Binds a draw-style ad: after the base bind, it shows the container, lets the ad data render
 * itself into it, then calls notifyClose.
 */
package ads.nativeview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.coohua.adsdkgroup.model.CAdData

class DrawAdRenderer : BaseAdView() {
    override fun bind(adData: CAdData<*>?, activity: Activity, container: ViewGroup?) {
        super.bind(adData, activity, container)
        container?.visibility = View.VISIBLE
        adData?.renderDraw(container)
        notifyClose()
    }
}
