/*
 * Shows an about screen whose title comes from an intent extra and whose three list items each
 * open MineAgreementActivity with two extras: one whose key and value both come from
 * StringDecoder, and one holding a URL from UrlBuilder. The click handlers sit in the companion
 * object and take the activity as a parameter, so onCreate binds each view to its handler by
 * passing this@AboutUsActivity. The top icon serves as the back control.
 */
package com.norritro.pzds.business.market.fakeshell

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.util.UrlBuilder
import StringDecoder.StringDecoder
import com.norritro.pzds.databinding.ActivityAboutUsBinding

class AboutUsActivity : MarketBaseActivity() {

    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAboutUsBinding

    companion object {
        /**
         * Finishing pops this screen, returning to whatever activity launched it.
         */
        private fun onBackClick(activity: AboutUsActivity, view: View) {
            activity.finish()
        }

        /**
         * Sends the home URL from UrlBuilder; the other two handlers follow the same two-extra
         * pattern and differ only in which URL they pass.
         */
        private fun onChildPolicyClick(activity: AboutUsActivity, view: View) {
            val intent = Intent(activity, MineAgreementActivity::class.java)
            intent.putExtra(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ), StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            )
            intent.putExtra(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ), UrlBuilder.getHomeUrl()
            )
            activity.startActivity(intent)
        }

        private fun onPrivacyPolicyClick(activity: AboutUsActivity, view: View) {
            val intent = Intent(activity, MineAgreementActivity::class.java)
            intent.putExtra(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ), StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            )
            // Uses the alt signed URL, unlike the user agreement item, which gets the plain signed
            // URL.
            intent.putExtra(StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ), UrlBuilder.getAltSignedUrl())
            activity.startActivity(intent)
        }

        private fun onUserAgreementClick(activity: AboutUsActivity, view: View) {
            val intent = Intent(activity, MineAgreementActivity::class.java)
            intent.putExtra(StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ),
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            )
            intent.putExtra(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ), UrlBuilder.getSignedUrl()
            )
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // getStringExtra returns null when the launching intent lacks this key, and the title then
        // shows no text.
        binding.layoutTop.tvTitle.text = intent.getStringExtra(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        )
        // Made visible and given the back handler here, so the shared top layout's icon acts as
        // this screen's back button.
        binding.layoutTop.ivIcon.visibility = View.VISIBLE
        binding.layoutTop.ivIcon.setOnClickListener {
            onBackClick(this@AboutUsActivity, it)
        }
        binding.footerText.text = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        // First, second and third items map in order to the child policy, privacy policy and user
        // agreement handlers.
        binding.firstItem.setOnClickListener {
            onChildPolicyClick(this@AboutUsActivity, it)
        }
        binding.secondItem.setOnClickListener {
            onPrivacyPolicyClick(this@AboutUsActivity, it)
        }
        binding.thirdItem.setOnClickListener {
            onUserAgreementClick(this@AboutUsActivity, it)
        }
    }
}
