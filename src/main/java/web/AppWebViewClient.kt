package web

import android.webkit.WebViewClient

/** The web pages' client: links open inside the page's own WebView rather than in a browser. */
class AppWebViewClient : WebViewClient()
