package com.mivono.base.call

/** A callback without a value: [call] runs it; [cancel] withdraws it where the holder supports that. */
fun interface Call {
    fun call()

    fun cancel() {}
}
