/*
 * Routes an Either result: a left exception goes to PostCopyInfoFailure and a right value goes to
 * PostCopyInfoSuccess.
 */
package com.norritro.pzds.helper.ad.base

import com.mivono.data_core.functional.Either

object PostCopyInfoResult : (Either<Exception, Any>) -> Unit {
    override fun invoke(either: Either<Exception, Any>) {
        either.fold(PostCopyInfoFailure, PostCopyInfoSuccess)
    }
}
