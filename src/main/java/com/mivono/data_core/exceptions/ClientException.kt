package com.mivono.data_core.exceptions

/** A failure the client can name by a code, e.g. 401 when the access token has expired. */
open class ClientException(open var code: Int, message: String? = null) : Exception(message)
