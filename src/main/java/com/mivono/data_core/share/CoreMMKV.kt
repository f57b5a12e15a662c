/*
 * Holds the default MMKV instance. init must run before mmkv is read, otherwise the lateinit
 * access throws.
 */
package com.mivono.data_core.share

import android.content.Context
import com.tencent.mmkv.MMKV

/** The app's key-value store. */
object CoreMMKV {

    lateinit var mmkv: MMKV
        private set

    fun init(context: Context) {
        MMKV.initialize(context)
        mmkv = MMKV.defaultMMKV()
    }
}
