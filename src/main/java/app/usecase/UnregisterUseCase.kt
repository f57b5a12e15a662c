/*
 * Calls MiddleRepository.unregister as a use case that takes Unit; its success value is typed only
 * as Any.
 */
package app.usecase

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.common.repository.MiddleRepository

class UnregisterUseCase(val repository: MiddleRepository) :
    UseCase<Any, Unit>() {

    override suspend fun run(params: Unit): Either<Exception, Any> =
        repository.unregister()
}
