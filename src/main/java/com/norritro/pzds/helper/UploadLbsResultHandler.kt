package com.norritro.pzds.helper

import com.mivono.data_core.functional.Either

fun UploadLbsResultHandler(e : Either<Exception ,Any>) {
    e.fold(::UploadLbsErrorHandler, ::UploadLbsSuccessHandler)
}
