package com.norritro.pzds.common.component

import android.os.Bundle
import com.mivono.base.ui.NoBindActivity

/** A web page of its own, for callers without a page host: shows [WebFragment] with the intent's extras. */
class WebActivity : NoBindActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            navigateFragment(WebFragment::class.java.name, { WebFragment() }, intent.extras)
        }
    }
}
