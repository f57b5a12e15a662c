/*
 * Runs the about screen: on init it logs a page event and fills the title, the version text and a
 * styled line with two underlined links. Taps on the close controls go through onViewClick. Taps
 * on the links go to onUserAgreementClick or onPrivacyPolicyClick instead. Each link handler
 * pushes a WebFragment whose arguments bundle holds two URLs from UrlBuilder and one decoded
 * string. onInit reads binding, so it must run after the view is bound.
 */
package com.norritro.pzds.business.profile

import android.graphics.Color
import android.os.Bundle
import android.view.View
import analytics.PageTracker
import app.util.UrlBuilder
import StringDecoder.StringDecoder
import com.mivono.base.ui.BaseFragment
import com.mivono.common.ClickUtils
import com.mivono.utils.SpanUtils
import com.norritro.pzds.R
import com.norritro.pzds.common.component.WebFragment
import com.norritro.pzds.databinding.FragmentAboutBinding

class AboutFragment : BaseFragment<FragmentAboutBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_about

    /**
     * Both ids close this screen, but onInit only attaches a listener to the header close icon.
     */
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.pop_action -> close()
            R.id.iv_close -> close()
        }
    }

    private fun onUserAgreementClick(v: View) {
        // Drops rapid repeat taps so a double tap can't push two WebFragments.
        if (ClickUtils.isFastClick()) return
        // The lambda builds the fragment that startFragment shows under the WebFragment class name
        // tag.
        startFragment(WebFragment::class.java.name, {
            WebFragment().apply {
                val arg = Bundle()
                // Each key is decoded at call time, so WebFragment must read its arguments with
                // the same decoded keys.
                arg.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    UrlBuilder.getSignedUrl()
                )
                arg.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    UrlBuilder.getBaseUrl()
                )
                arg.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                     StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                arguments = arg
            }
        })
    }

    private fun onPrivacyPolicyClick(v: View) {
        if (ClickUtils.isFastClick()) return
        // Same flow as the agreement link, but it passes the alternate signed URL and the API URL.
        startFragment(WebFragment::class.java.name, {
            WebFragment().apply {
                val arg = Bundle()
                arg.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    UrlBuilder.getAltSignedUrl()
                )
                arg.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    UrlBuilder.getApiUrl()
                )
                arg.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                     StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                arguments = arg
            }
        })
    }

    override fun onInit() {
        PageTracker.trackEvent(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        // Reuses the shared pop header layout, so only its title and close icon are set here.
        binding.includePopModule.tvTitle.text = getString(R.string.about)
        binding.includePopModule.ivClose.setOnClickListener(this)
        binding.versionText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val linkColor = Color.parseColor(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        // Both colors are parsed from decoded strings, and Color.parseColor throws if a string is
        // not a valid color.
        val textColor = Color.parseColor(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        // Text with two clickable segments, each opening a web page
        SpanUtils.with(binding.titleText)
            .append(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
            .setForegroundColor(linkColor)
            .setUnderline()
            .setClickSpan(linkColor, false, this::onUserAgreementClick)
            .append(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
            .setForegroundColor(textColor)
            .append(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
            .setForegroundColor(linkColor)
            .setUnderline()
            .setClickSpan(linkColor, false, this::onPrivacyPolicyClick)
            .create()
    }
}
