/*
 * Fills a supplied ad layout from a CAdData. It makes the group visible, sets the title and
 * description, and picks a platform badge from the first four digits of the ad type. It then
 * either loads the image URL with Glide or, for material type 10001, places the SDK's own ad view
 * into the image layout. It also starts a pulse animation on the direction icon and sets that icon
 * from the interaction type. bind stores the data, media view and animator in fields, and release
 * cancels that animator, so release belongs after bind when the view is discarded.
 */
package ads.nativeview

import android.animation.Animator
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.coohua.adsdkgroup.model.CAdData
import com.coohua.adsdkgroup.model.CAdDataGdtNative
import com.coohua.adsdkgroup.model.CAdDataTTAdNative
import com.mivono.base.glide.GlideApp
import com.mivono.widget.radius.RadiusImageView
import com.mivono.widget.radius.RadiusRelativeLayout
import com.heytap.msp.mobad.api.R
import com.qq.e.ads.nativ.MediaView

import app.effects.AnimatorHelper.PulseAnimations

class NativeAdView : BaseAdView() {
    private var adData: CAdData<*>? = null
    private var mediaView: MediaView? = null
    /**
     * Pulse running on the direction icon; created in bind and cancelled in release.
     */
    private var animator: Animator? = null

    override fun release() {
        super.release()
        PulseAnimations.cancelAll(animator)
    }


    override fun bind(
        data: CAdData<*>?,
        activity: Activity,
        group: ViewGroup?
    ) {
        super.bind(data, activity, group)
        // Without a group nothing is set up: no data is stored and no animation is started.
        if (group == null) return
        adData = data

        group.visibility = View.VISIBLE
         val adService = group.findViewById<RelativeLayout>(R.id.ad_container)
         val imageService = group.findViewById<RadiusRelativeLayout>(R.id.image_service)
         val titleService = group.findViewById<TextView>(R.id.title_service)
         val descService = group.findViewById<TextView>(R.id.desc_service)
         val imageBack = group.findViewById<RadiusImageView>(R.id.remote_image_view)
         val imageIn = group.findViewById<ImageView>(R.id.image_in)
         mediaView = group.findViewById<MediaView>(R.id.gdt_media_view)
         val imageDire = group.findViewById<ImageView>(R.id.image_direction)
        var imageViews: MutableList<View?> = ArrayList()
        var customViews: MutableList<View?> = ArrayList()
        imageViews.add(imageIn)
        imageViews.add(imageService)
         customViews.add(adService)
        // The pulse is created before the null-data check, so a layout bound with no ad still gets
        // an animated direction icon.
        animator = if (imageDire != null) {
            PulseAnimations.createPulse(imageDire)
        } else {
            null
        }
        // With null data the group stays visible and keeps whatever texts and images the layout
        // already had.
        if (data == null) {
            return
        }
        if (descService != null) {
            descService.text = data.desc
        }
        if (titleService != null) {
            titleService.text = data.title
        }
        // the platform id is the first four digits of the ad type
        var adType = data.adType
        // Example: adType 10021234 becomes "1002" and then 1002. A value shorter than four
        // characters throws, the exception is printed, and the full value is kept, which then
        // matches no badge below.
        try {
            adType = adType.toString().substring(0, 4).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (imageIn != null) {
            // Only 1002, 1011 and 1021 show a badge, each with its own image; any other value
            // hides the badge view.
            when (adType) {
                1002 -> {
                    imageIn.visibility = View.VISIBLE
                    imageIn.setImageResource(R.mipmap.type_tt)
                }
                1011 -> {
                    imageIn.visibility = View.VISIBLE
                    imageIn.setImageResource(R.mipmap.type_gdt)
                }
                1021 -> {
                    imageIn.setImageResource(R.mipmap.type_admo)
                    imageIn.visibility = View.VISIBLE
                }
                else -> imageIn.visibility = View.GONE
            }
        }
        //广告媒体
        if (imageBack != null) {
            // Any material type other than 10001 is treated as an image ad: the media view is
            // hidden and the bitmap is loaded into the background image.
            if (data.materialType != 10001) {
                if (mediaView != null) {
                    mediaView!!.visibility = View.GONE
                }
                GlideApp.with(activity)
                    .asBitmap()
                    .load(data.imageUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            imageBack.setImageBitmap(resource)
                            // The close callback runs only on this path, after the bitmap has been
                            // set.
                            notifyClose()
                        }
                    })
            } else {
                when (adType) {
                    1011 -> {
                        if (mediaView != null) {
                            val gdtData = data as? CAdDataGdtNative
                            val adEntity = gdtData?.adEntity
                        }
                    }
                    // The TT SDK view is added full width and centered at child index 1, so the
                    // image layout must already hold at least one child or addView throws.
                    1002 -> {
                        val data: CAdDataTTAdNative? = data as? CAdDataTTAdNative
                        val ttData: TTNativeAd? = data?.adEntity
                        val adView = ttData?.adView
                        if (adView != null) {
                            val params = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            params.addRule(RelativeLayout.CENTER_IN_PARENT)
                            if (imageService != null) {
                                imageService.addView(adView, 1, params)
                            }
                        }
                    }
                }
            }
        }
        //按钮样式
        if (imageDire != null) {
            // Only download ads get the download icon; every other interaction type gets the view
            // icon.
            val interactionType = data.interactionType
            if (interactionType == CAdData.InteractionType.DOWNLOAD) {
                imageDire.setImageResource(R.mipmap.ad_download)
            } else {
                imageDire.setImageResource(R.mipmap.ad_view)
            }
        }
    }
}
