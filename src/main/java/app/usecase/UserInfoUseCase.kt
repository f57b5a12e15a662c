/*
 * Loads the User through MiddleRepository.getUserInfo as a use case that takes no input, so
 * callers pass Unit.
 */
package app.usecase

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.common.repository.MiddleRepository
import com.norritro.pzds.entity.User

class UserInfoUseCase(val repository: MiddleRepository) :
    UseCase<User, Unit>() {

    override suspend fun run(params: Unit): Either<Exception, User> =
        repository.getUserInfo()
}
