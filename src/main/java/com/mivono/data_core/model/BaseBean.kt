package com.mivono.data_core.model

/** Base of the app's entities; it holds no state, so Gson and Parcelize see only the subclass's fields. */
open class BaseBean
