package com.mivono.base.call

/** A callback handed one value, which may be missing. */
fun interface DCall<in T> {
    fun back(t: T?)
}
