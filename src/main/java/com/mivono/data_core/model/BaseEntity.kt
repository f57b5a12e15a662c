/*
 * Generic response envelope read by BaseRepository.request. Because every parameter has a default,
 * a code missing from the JSON stays SUCCESS and missing data stays null.
 */
package com.mivono.data_core.model

/**
 * The envelope of every business answer: `{"code": 0, "message": "...", "data": ...}`.
 * [code] is [SUCCESS] when the call succeeded and [TOKEN_EXPIRED] when the access key is no longer valid.
 */
open class BaseEntity<T>(
    var code: Int = SUCCESS,
    var message: String? = null,
    var data: T? = null
) {
    companion object {
        const val SUCCESS = 0
        const val TOKEN_EXPIRED = 401
    }
}
