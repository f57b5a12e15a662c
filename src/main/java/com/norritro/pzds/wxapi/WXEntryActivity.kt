/*
 * Receives WeChat SDK callbacks. On resume it hands its launch intent to the shared API, then
 * forwards each request or response to every registered handler and finishes. Handlers live in a
 * process-wide companion list, so a caller must add its handler before the WeChat round trip to
 * receive the callback and remove it afterwards.
 */
package com.norritro.pzds.wxapi

import android.app.Activity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        private val handlers = mutableListOf<IWXAPIEventHandler?>()

        /**
         * Duplicates are ignored, and the result is true either way.
         */
        fun addHandler(handler: IWXAPIEventHandler?): Boolean {
            if (!handlers.contains(handler)) {
                handlers.add(handler)
            }
            return true
        }

        fun removeHandler(handler: IWXAPIEventHandler?): Boolean {
            return handlers.remove(handler)
        }
    }

    override fun onReq(baseReq: BaseReq) {
        // Iterates over a copy so that removing entries during dispatch does not disturb the list;
        // the elvis branch runs only for null entries, which are dropped.
        handlers.toList().forEach {
            it?.onReq(baseReq) ?: run {
                removeHandler(it)
            }
        }
        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        handlers.toList().forEach {
            it?.onResp(baseResp) ?: run {
                removeHandler(it)
            }
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
        WXPlatform.api?.handleIntent(intent, this)
    }
}
