package com.mivono.data_core.exceptions

/** The server answered with an error. */
class ServerException(val code: Int = -1, message: String? = null) : Exception(message)
