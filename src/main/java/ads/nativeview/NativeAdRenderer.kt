/*
 * Fills a container layout with a native ad. bind stores the ad and looks up the child views by
 * id. It then sets the title, description and platform badge. Next it either hands off to an
 * SDK-specific binder or loads a poster bitmap with Glide. Each private binder reads the ad entity
 * only when the ad object is the matching SDK subclass. A pulse animator for the download icon is
 * built in bind and cancelled in release, so release is meant to follow bind on the same instance.
 */
package ads.nativeview

import android.animation.Animator
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.effects.AnimatorHelper
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.coohua.adsdkgroup.model.CAdData
import com.coohua.adsdkgroup.model.CAdDataGdtNative
import com.coohua.adsdkgroup.model.CAdDataTTAdNative
import com.mivono.base.glide.GlideApp
import com.mivono.extension.view.loadImage
import com.mivono.extension.view.dp
import com.qq.e.ads.nativ.MediaView

class NativeAdRenderer : BaseAdView() {

    /**
     * These view references are reassigned from the container on every bind and stay null when the
     * layout lacks that id.
     */
    private var imageView: ImageView? = null
    private var mediaView: MediaView? = null
    private var iconView: ImageView? = null
    private var typeBadgeView: ImageView? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var ratingBar: RatingBar? = null
    private var downloadIconView: ImageView? = null
    private var adContainer: RelativeLayout? = null
    private var adData: CAdData<*>? = null
    /**
     * Created in bind only when the download icon exists; release passes it to cancelAll even when
     * it is still null.
     */
    private var downloadAnimator: Animator? = null

    /**
     * Calls the base release first, then stops the download-icon pulse created in bind.
     */
    override fun release() {
        super.release()
        AnimatorHelper.PulseAnimations.cancelAll(downloadAnimator)
    }

    /**
     * Does nothing unless the ad is a CAdDataTTAdNative with a non-null entity.
     */
    private fun bindTtNativeAd(adData: CAdData<*>) {
        if (adData is CAdDataTTAdNative) {
            adData.adEntity?.let { ttNativeAd ->
                val layoutParams = RelativeLayout.LayoutParams(356.dp.toInt(), 234.dp.toInt()).apply {
                    topMargin = 12.dp.toInt()
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
                // Index 1 places the entity's adView right after the first child, so adContainer
                // must already hold at least one child. The view is 356x234 dp, 12 dp below the
                // top, centred horizontally.
                adContainer?.addView(ttNativeAd.adView, 1, layoutParams)
                ratingBar?.rating = ttNativeAd.appScore.toFloat()
                iconView?.loadImage(ttNativeAd.icon.imageUrl, 12)
            }
        }
    }

    private fun bindGdtNativeAd(adData: CAdData<*>, activity: Activity, container: ViewGroup?) {
        // Binds only when the layout has a MediaView and the ad is a CAdDataGdtNative with a
        // non-null entity. It then sets the rating from appScore and loads the icon.
        mediaView?.let {
            (adData as? CAdDataGdtNative)?.adEntity?.let { nativeAdData ->
                val clickAbleViews = ArrayList<View?>()
                clickAbleViews.add(typeBadgeView)
                clickAbleViews.add(imageView)
                clickAbleViews.add(mediaView)
                clickAbleViews.add(iconView)
                val customViews = ArrayList<View?>()
                customViews.add(adContainer)
                ratingBar?.rating = nativeAdData.appScore.toFloat()
                iconView?.loadImage(nativeAdData.iconUrl, 12)
            }
        }
    }

    override fun bind(adData: CAdData<*>?, activity: Activity, container: ViewGroup?) {
        super.bind(adData, activity, container)
        // When the container is null, only the base bind runs and no views are looked up.
        container?.run {
            this@NativeAdRenderer.adData = adData
            visibility = View.VISIBLE
            adContainer = findViewById(R.id.ad_container)
            titleView = findViewById(R.id.tv_title)
            descriptionView = findViewById(R.id.tv_native_ad_desc)
            imageView = findViewById(R.id.img_poster)
            iconView = findViewById(R.id.img_logo)
            typeBadgeView = findViewById(R.id.type_badge)
            ratingBar = findViewById(R.id.ratingbar)
            mediaView = findViewById(R.id.mediaview)
            downloadIconView = findViewById(R.id.ic_download)
            // The `!!` below relies on this null check.
            if (downloadIconView != null) {
                downloadAnimator =
                    AnimatorHelper.PulseAnimations.createPulse(downloadIconView!!)
            }
            adData?.run {
                descriptionView?.text = desc
                titleView?.text = title

                // reduce the ad type to its first four digits
                var type = adType
                // Example: adType 10021234 becomes "1002" and then 1002. An adType shorter than
                // four characters, such as 12, makes substring throw; the exception is logged and
                // type keeps its full value, which falls to the else branch.
                try {
                    type = adType.toString().substring(0, 4).toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Only 1011, 1002 and 1021 show a badge; any other prefix hides it.
                when (type) {
                    1011 -> {
                        typeBadgeView?.visibility = View.VISIBLE
                        typeBadgeView?.setImageResource(R.drawable.type_gdt)
                    }
                    1002 -> {
                        typeBadgeView?.visibility = View.VISIBLE
                        typeBadgeView?.setImageResource(R.drawable.type_tt)
                    }
                    1021 -> {
                        typeBadgeView?.setImageResource(R.drawable.type_admo)
                        typeBadgeView?.visibility = View.VISIBLE
                    }
                    else -> {
                        typeBadgeView?.visibility = View.GONE
                    }
                }


                // With materialType 10001 only types 1011 and 1002 get an SDK binder. Type 1021 or
                // any other type gets neither an SDK view nor a poster image.
                if (materialType == 10001) {
                    when (type) {
                        1011 -> bindGdtNativeAd(this, activity, container)
                        1002 -> bindTtNativeAd(this)
                    }
                } else {
                    // The media view is hidden because this branch shows a static bitmap in
                    // imageView instead.
                    mediaView?.visibility = View.GONE
                    val imgTarget = object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                            imageView?.setImageBitmap(resource)
                            // notifyClose is called only here in this class, once the bitmap
                            // arrives. The SDK branch and a failed load never reach it.
                            this@NativeAdRenderer.notifyClose()
                        }
                    }

                    // Glide.with(activity) ties the request to the activity's lifecycle.
                    GlideApp.with(activity).asBitmap().load(imageUrl)
                        .into(imgTarget)
                }
                // This runs for both material branches, so the icon reflects the interaction type
                // even when no image loaded.
                if (interactionType == CAdData.InteractionType.DOWNLOAD) {
                    downloadIconView?.setImageResource(R.drawable.ad_download)
                } else {
                    downloadIconView?.setImageResource(R.drawable.ad_view)
                }
            }

        }
    }

}
