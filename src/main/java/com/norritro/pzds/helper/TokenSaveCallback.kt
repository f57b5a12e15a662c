/*
 * Saves a received token to MMKV and to the shared request headers and params, reports device
 * info, then forwards the result to an optional DCall.
 */
package com.norritro.pzds.helper

import StringDecoder.StringDecoder
import callback.ResultCallback
import com.mivono.base.call.DCall
import com.mivono.data_core.interceptor.Common
import com.mivono.data_core.share.CoreMMKV

class TokenSaveCallback(private val call: DCall<String>?) : ResultCallback<String> {

    private val helper = PermissionsHelper.instance

    override fun onSuccess(result: String?) {
        // A null result skips saving and reporting but is still forwarded as null.
        result?.let { token ->
            CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), token)
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = token
            Common.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = token
            helper.reportDeviceInfo()
        }
        call?.back(result)
    }

    override fun onFailure(e: Exception?) {
        helper.reportDeviceInfo()
        e?.printStackTrace()
        call?.back("")
        // This runs after the caller is notified, and the success path never sets this flag.
        helper.updateSensorsInitialized(true)
    }
}
