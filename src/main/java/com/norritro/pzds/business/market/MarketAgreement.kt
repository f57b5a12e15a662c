/*
 * A popup fragment that asks for consent to the market shell's terms. It registers itself as click
 * listener on its text and image views and on the cancel button. onViewClick maps view ids either
 * to a result of 1 or 0 for resultCallback, or to opening the user agreement or privacy policy in
 * a WebFragment.
 */
package com.norritro.pzds.business.market

import android.os.Bundle
import android.view.View
import StringDecoder.StringDecoder
import app.util.UrlBuilder
import com.mivono.base.call.DCall
import com.mivono.base.ui.BaseFragment
import com.mivono.common.ClickUtils
import com.norritro.pzds.R
import com.norritro.pzds.common.component.WebFragment
import com.norritro.pzds.databinding.MarketPrivacyAgreementBinding

/** The market shell's consent popup: answers 1 when the user agrees, 0 when the user refuses or closes it. */
class MarketAgreement @JvmOverloads constructor(
    val resultCallback: DCall<Int>? = null,
) : BaseFragment<MarketPrivacyAgreementBinding>() {

    override fun getLayoutId(): Int = R.layout.market_privacy_agreement

    override fun isPopup(): Boolean = true

    override fun onInit() = binding.run {
        tvAgreement.setText(R.string.market_user_agreement)
        tvPolicy.setText(R.string.market_privacy_policy)
        tvAgreement.setOnClickListener(this@MarketAgreement)
        tvPolicy.setOnClickListener(this@MarketAgreement)
        ivSecondary.setOnClickListener(this@MarketAgreement)
        ivPrimary.setOnClickListener(this@MarketAgreement)
        root.findViewById<View>(R.id.btn_cancel).setOnClickListener(this@MarketAgreement)
    }

    override fun onViewClick(v: View) {
        // super runs first, so BaseFragment's own handling happens before the dispatch by id.
        super.onViewClick(v)
        when (v.id) {
            R.id.btn_sure -> answer(1)
            R.id.close_iv, R.id.btn_cancel -> answer(0)
            R.id.tv_agreement -> openPage(UrlBuilder.getSignedUrl(), UrlBuilder.getBaseUrl(), getString(R.string.market_user_agreement))
            R.id.tv_policy -> openPage(UrlBuilder.getAltSignedUrl(), UrlBuilder.getApiUrl(), getString(R.string.market_privacy_policy))
        }
    }

    private fun answer(value: Int) {
        // The popup always closes; with a null resultCallback nothing is reported.
        close()
        resultCallback?.back(value)
    }

    private fun openPage(url: String, fallback: String, title: String) {
        // Fast repeated taps open only one page.
        if (ClickUtils.isFastClick()) return
        // The signed URL, a fallback URL and the title become the WebFragment's arguments, under
        // keys that StringDecoder yields.
        startFragment(WebFragment::class.java.name, {
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fallback)
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), title)
                }
            }
        })
    }
}
