/*
 * Shows a popup fragment with agreement text containing three tappable links, and reports the
 * user's choice through an optional DCall<Int>. onInit builds the link line with SpanUtils and
 * wires the agree, disagree and close views. Those views then close the popup and call back with 1
 * for agree, or 0 for refuse or close. Each link opens a WebFragment whose arguments pair decoded
 * keys with URLs from UrlBuilder.
 */
package com.norritro.pzds.business.splash

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.mivono.base.call.DCall
import com.mivono.base.ui.BaseFragment
import com.mivono.common.ClickUtils
import com.mivono.utils.SpanUtils
import com.norritro.pzds.R
import com.norritro.pzds.common.component.WebFragment
import com.norritro.pzds.databinding.PopupPrivacyAgreementBinding
import app.util.UrlBuilder
import StringDecoder.StringDecoder

class PopupAgreement @JvmOverloads constructor(
    val resultCallback: DCall<Int>? = null,
) : BaseFragment<PopupPrivacyAgreementBinding>() {

    companion object {
        init {
            //类加载时调用一次解码
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    override fun getLayoutId(): Int = R.layout.popup_privacy_agreement

    override fun isPopup(): Boolean = true


    /**
     * Only tv_disagree and tv_enter reach this when, because onInit registers this fragment as the
     * click listener for just those two; any other id runs only the superclass handling.
     */
    override fun onViewClick(v: View) {
        super.onViewClick(v)

        when (v.id) {
            R.id.tv_disagree -> {  //拒绝使用
                close()
                resultCallback?.back(0)
            }

            R.id.tv_enter -> {  //同意并使用
                close()
                resultCallback?.back(1)
            }
        }
    }



    /**
     * run makes the binding's views the receiver, and the closing Unit makes the expression body
     * return Unit.
     */
    override fun onInit() = binding.run {
        //设置该属性可使TextView内容可滚动
        tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        // Color.parseColor throws IllegalArgumentException if a decoded string is not a color it
        // recognizes.
        val linkColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val foreColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Builds the text from seven appended segments: four plain ones in foreColor alternate
        // with three bold links, each with a click span in linkColor.
        SpanUtils.with(tvPolicy)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(foreColor)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setBold()
            .setClickSpan(linkColor,false) {
                // A tap for which isFastClick returns true opens nothing.
                if (ClickUtils.isFastClick()) return@setClickSpan
                // The WebFragment class name is passed to startFragment as the tag.
                val tag = WebFragment::class.java.name
                startFragment(tag, {
                    WebFragment().apply {
                        arguments = Bundle().apply {
                            // Puts three strings into the arguments under decoded keys: the signed
                            // URL, the base URL and a decoded value.
                            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlBuilder.getSignedUrl())
                            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlBuilder.getBaseUrl())
                            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                })
            }
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(foreColor)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setBold()
            .setClickSpan(linkColor,false) {
                // Same flow as the first link, but it passes the alternate signed URL and the API
                // URL.
                if (ClickUtils.isFastClick()) return@setClickSpan
                val tag = WebFragment::class.java.name
                startFragment(tag, {
                    WebFragment().apply {
                        arguments = Bundle().apply {
                            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlBuilder.getAltSignedUrl())
                            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlBuilder.getApiUrl())
                            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                })
            }
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(foreColor)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setBold()
            .setClickSpan(linkColor,false) {
                // The third link passes the home and default URLs instead.
                if (ClickUtils.isFastClick()) return@setClickSpan
                val tag = WebFragment::class.java.name
                startFragment(tag, {
                    WebFragment().apply {
                        arguments = Bundle().apply {
                            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlBuilder.getHomeUrl())
                            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlBuilder.getDefaultUrl())
                            putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                })
            }
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(foreColor)
            .create()

        // Registering the fragment as listener sends this click to onViewClick, which reports 1.
        tvEnter.apply {
            setOnClickListener(this@PopupAgreement)
        }
        tvDisagree.apply {
            setOnClickListener(this@PopupAgreement)
            // Assignment replaces every existing paint flag with the underline flag alone, rather
            // than adding it to them.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
        }

        // The close icon has its own listener and reports 0, the same result as refusing.
        ivClose.setOnClickListener {
            close()
            resultCallback?.back(0)
        }

        Unit
    }

}
