/*
 * Runs MiddleRepository.register as a use case with no input, returning the AccessKey it yields or
 * an Exception.
 */
package app.usecase

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.common.repository.MiddleRepository
import com.norritro.pzds.entity.AccessKey

class RegisterUseCase(val repository: MiddleRepository) :
    UseCase<AccessKey, Unit>() {

    override suspend fun run(params: Unit): Either<Exception, AccessKey> = repository.register()
}
