/*
 * Shows a page in a WebView under a title bar. It reads the title and URL from intent extras, and
 * the back icon closes the activity.
 */
package com.norritro.pzds.business.market.fakeshell

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import com.norritro.pzds.R
import com.norritro.pzds.databinding.ActivityMineAgreementBinding
import StringDecoder.StringDecoder
import web.AppWebViewClient

class MineAgreementActivity : MarketBaseActivity() {
    lateinit var binding: ActivityMineAgreementBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMineAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.lail)

        // The keys of both extras come from `StringDecoder.decode`. A missing title extra leaves
        // the title empty.
        binding.topLayout.tvTitle.text = intent.getStringExtra(StringDecoder.decode(ByteArray(0), ByteArray(0)))
        val url = intent.getStringExtra(StringDecoder.decode(ByteArray(0), ByteArray(0)))

        binding.topLayout.ivIcon.visibility = View.VISIBLE
        binding.topLayout.ivIcon.setOnClickListener {
            this.finish()
        }

        // JavaScript is on for the loaded page, and caching follows the default HTTP rules.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT

        binding.webView.webViewClient = AppWebViewClient()
        // Without a URL extra, nothing is loaded and the WebView stays blank.
        if (url != null) {
            binding.webView.loadUrl(url)
        }
    }
}
