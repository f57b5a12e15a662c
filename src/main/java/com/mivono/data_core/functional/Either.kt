package com.mivono.data_core.functional

/** The result of a use case or a request: a failure on the left, a value on the right. */
sealed class Either<out L, out R> {

    data class Left<out L>(val value: L) : Either<L, Nothing>()

    data class Right<out R>(val value: R) : Either<Nothing, R>()

    fun fold(fnL: (L) -> Any?, fnR: (R) -> Any?): Any? = when (this) {
        is Left -> fnL(value)
        is Right -> fnR(value)
    }
}
