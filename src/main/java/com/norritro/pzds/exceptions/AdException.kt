/*
 * Client error that keeps its code and puts the ad type before its message.
 */
package com.norritro.pzds.exceptions

import com.mivono.data_core.exceptions.ClientException

class AdException(
    adType: String,
    override var code: Int,
    _msg: String?
) : ClientException(code, "$adType:$_msg")
