/*
 * Use case taking a User parameter whose run always throws NullPointerException instead of
 * returning an Either.
 */
package app.domain

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.entity.User

class UserDeleteUseCase : UseCase<Unit, User>() {
    override suspend fun run(params: User): Either<Exception, Unit> {
        throw NullPointerException()
    }
}
