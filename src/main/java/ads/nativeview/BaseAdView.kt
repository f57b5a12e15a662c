/*
 * Base for native ad views: subclasses override bind and release, while callers attach close and
 * display callbacks through chainable setters that return this.
 */
package ads.nativeview

import android.app.Activity
import android.view.ViewGroup

import com.coohua.adsdkgroup.model.CAdData
import com.mivono.base.call.Call

abstract class BaseAdView {

    private var closeCall: Call? = null
    private var displayCall: Call? = null

    open fun bind(
        data: CAdData<*>?,
        activity: Activity,
        group: ViewGroup?
    ) {
    }

    fun setCloseCall(call: Call?): BaseAdView {
        closeCall = call
        return this
    }

    /**
     * Does nothing when no close callback has been set.
     */
    fun notifyClose() {
        closeCall?.let {
            it.call()
        }
    }

    open fun release() {

    }


    fun setDisplayCall(call: Call?): BaseAdView {
        this.displayCall = call
        return this
    }

}
