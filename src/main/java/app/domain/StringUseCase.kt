/*
 * Use case taking a String parameter whose run always throws NullPointerException instead of
 * returning.
 */
package app.domain

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase

class StringUseCase : UseCase<Unit, String>() {
    override suspend fun run(params: String): Either<Exception, Unit> {
        throw NullPointerException()
    }
}
