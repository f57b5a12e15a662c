/*
 * Routes an Either, sending Left to the error handler and Right to the success handler.
 */
package com.norritro.pzds.helper

import com.mivono.data_core.functional.Either

fun UploadLbsResultHandler(result : Either<Exception ,Any>) {
    result.fold(::UploadLbsErrorHandler, ::UploadLbsSuccessHandler)
}
