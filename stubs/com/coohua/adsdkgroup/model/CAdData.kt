// Stand-in for the coohua ad SDK's ad object: what a served ad tells (platform, render and material type, title,
// description, image, interaction) and how it shows: full screen, drawn into the app's container, or in the app's own
// views (registerClickView). It reports through the listeners the app sets; nothing goes to a network.
package com.coohua.adsdkgroup.model

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import adlistener.AdDislikeListener
import adlistener.AdDownloadCallback
import adlistener.AdEventListener
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.coohua.adsdkgroup.Creative
import com.coohua.adsdkgroup.config.BaseAdRequestConfig
import com.qq.e.ads.nativ.NativeUnifiedADData

open class CAdData<T>(
    val adType: Int,
    val renderType: Int,
    val title: String?,
    val desc: String?,
    val imageUrl: String?,
    val config: BaseAdRequestConfig,
    val adEntity: T? = null,
    val materialType: Int = MATERIAL_IMAGE,
    val interactionType: Int = InteractionType.BROWSER
) {
    object InteractionType {
        const val BROWSER = 2
        const val DOWNLOAD = 4
    }

    protected val handler = Handler(Looper.getMainLooper())
    private var eventListener: AdEventListener? = null
    private var downloadListener: AdDownloadCallback? = null
    private var dislikeListener: AdDislikeListener? = null
    private var dialog: Dialog? = null
    private var inlineView: View? = null

    fun setAdEventListener(listener: AdEventListener?) {
        eventListener = listener
    }

    fun setDownLoadListener(listener: AdDownloadCallback?) {
        downloadListener = listener
    }

    fun setDislikeListener(listener: AdDislikeListener?) {
        dislikeListener = listener
    }

    /** The app's own views of the ad: a click on any of them opens the ad. */
    fun registerClickView(activity: Activity?, container: ViewGroup?, clickViews: List<View?>, creativeViews: List<View?>) {
        (clickViews + creativeViews).filterNotNull().forEach { view -> view.setOnClickListener { click(it) } }
    }

    /** A full-screen ad over [activity]; closing it reports onAdClose. */
    fun renderScreen(activity: Activity?) {
        fullScreen(activity) { eventListener?.onAdClose() }
    }

    fun renderDraw(container: ViewGroup?) = renderInto(container)

    fun renderTemplate(container: ViewGroup?) = renderInto(container)

    /** Image ads have no playback to resume. */
    fun resume() {}

    /** Takes the ad off the screen without reporting, and forgets the listeners. */
    open fun destroy() {
        handler.removeCallbacksAndMessages(null)
        eventListener = null
        dislikeListener = null
        downloadListener = null
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
        dialog = null
        (inlineView?.parent as? ViewGroup)?.removeView(inlineView)
        inlineView = null
    }

    internal open fun click(view: View?) {
        eventListener?.onAdClick(view)
    }

    protected fun fullScreen(activity: Activity?, onClosed: () -> Unit) {
        if (activity == null || activity.isFinishing) {
            eventListener?.onRenderFail()
            return
        }
        val screen = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        screen.setContentView(Creative.view(activity, this, CLOSE) { screen.dismiss() })
        screen.setOnDismissListener { onClosed() }
        screen.show()
        dialog = screen
        handler.post { eventListener?.onAdShow() }
    }

    /** Draws the ad into [container]; its close control is a dislike that takes it away. */
    private fun renderInto(container: ViewGroup?) {
        if (container == null) {
            handler.post { eventListener?.onRenderFail() }
            return
        }
        val view = Creative.view(container.context, this, CLOSE) {
            container.removeView(inlineView)
            dislikeListener?.onSelected(0, DISLIKE_REASON)
        }
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        inlineView = view
        handler.post { eventListener?.onAdShow() }
    }

    companion object {
        const val RENDER_NATIVE = 1
        const val RENDER_SCREEN = 4
        const val MATERIAL_IMAGE = 1
        private const val CLOSE = "×"
        private const val DISLIKE_REASON = "not interested"
    }
}

/** A GDT (Tencent) native ad. */
class CAdDataGdtNative(
    adType: Int, renderType: Int, title: String?, desc: String?, imageUrl: String?, config: BaseAdRequestConfig,
    adEntity: NativeUnifiedADData?
) : CAdData<NativeUnifiedADData>(adType, renderType, title, desc, imageUrl, config, adEntity)

/** A Pangle (ByteDance) native ad. */
class CAdDataTTAdNative(
    adType: Int, renderType: Int, title: String?, desc: String?, imageUrl: String?, config: BaseAdRequestConfig,
    adEntity: TTNativeAd?
) : CAdData<TTNativeAd>(adType, renderType, title, desc, imageUrl, config, adEntity)
