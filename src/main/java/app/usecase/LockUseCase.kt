/*
 * Forwards a parameter map to MiddleRepository.queryLock and returns its LockResult, or an
 * Exception, as a use case.
 */
package app.usecase

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.common.repository.MiddleRepository
import com.norritro.pzds.entity.LockResult
import java.util.HashMap

class LockUseCase(val repository: MiddleRepository) :
    UseCase<LockResult, HashMap<String, Any>>() {

    /**
     * The map is passed on as given.
     */
    override suspend fun run(params: HashMap<String, Any>): Either<Exception, LockResult> = repository.queryLock(params)
}
