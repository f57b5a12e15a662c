package com.mivono.data_core.exceptions

/** The network could not be reached. */
class NetworkException(message: String? = "网络不可用，请检查网络设置") : Exception(message)
