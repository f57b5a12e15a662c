/*
 * Holds the shared header and query-parameter maps that NetHelper's interceptor copies onto every
 * request. init fills in the app's identity headers.
 */
package com.mivono.data_core.interceptor

/** The headers and query parameters that go with every request of the app. */
object Common {

    /** A missing header reads as "", so a header's value can be passed on where a value is required. */
    class HeaderMap : LinkedHashMap<String, String?>() {
        /**
         * Synchronized together with put and snapshot, so a network thread that copies the map
         * never sees it mid-change.
         */
        @Synchronized
        override fun get(key: String): String = super.get(key) ?: ""

        @Synchronized
        override fun put(key: String, value: String?): String? = super.put(key, value)

        @Synchronized
        fun snapshot(): Map<String, String?> = LinkedHashMap(this)
    }

    val headers: HeaderMap = HeaderMap()

    val params: HeaderMap = HeaderMap()

    const val APP_NAME = "appName"
    const val VERSION_CODE = "versionCode"
    const val APP_ID = "appId"

    /** The app's name, version code and id, sent as headers from now on. */
    fun init(name: String, versionCode: Int, appId: Int) {
        headers[APP_NAME] = name
        headers[VERSION_CODE] = versionCode.toString()
        headers[APP_ID] = appId.toString()
    }
}
