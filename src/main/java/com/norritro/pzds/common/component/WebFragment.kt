package com.norritro.pzds.common.component

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import StringDecoder.StringDecoder
import com.mivono.base.ui.BaseFragment
import com.norritro.pzds.R
import com.norritro.pzds.databinding.WebLayoutBinding

/** An in-app web page: the address in its arguments, the second address when the first can't load, a title. */
class WebFragment : BaseFragment<WebLayoutBinding>() {

    private var fallbackUrl: String? = null

    override fun getLayoutId(): Int = R.layout.web_layout

    override fun onInit() = binding.run {
        val args = arguments
        val url = args?.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        fallbackUrl = args?.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        titleText.text = args?.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        closeIcon.setOnClickListener { leave() }
        @Suppress("SetJavaScriptEnabled")
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                loadingLayout.loadingView.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                loadingLayout.loadingView.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                val fallback = fallbackUrl
                if (request.isForMainFrame && !fallback.isNullOrEmpty()) {
                    fallbackUrl = null
                    view.loadUrl(fallback)
                }
            }
        }
        webView.loadUrl(if (url.isNullOrEmpty()) fallbackUrl.orEmpty() else url)
    }

    override fun onBackPressed(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        if (activity is WebActivity) {
            leave()
            return true
        }
        return false
    }

    private fun leave() {
        if (activity is WebActivity) activity?.finish() else close()
    }
}
