/*
 * Forwards a ResultCallback's string result to an optional DCall.
 */
package com.norritro.pzds.helper

import callback.ResultCallback
import com.mivono.base.call.DCall

class DCallAdapter(private val call: DCall<String>?) : ResultCallback<String> {
    override fun onSuccess(result: String?) {
        call?.back(result)
    }
    override fun onFailure(e: Exception?) {
        // Failures reach the caller as an empty string, and the exception is dropped.
        call?.back("")
    }
}
