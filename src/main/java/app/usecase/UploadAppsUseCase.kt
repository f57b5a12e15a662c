/*
 * Passes a single String to MiddleRepository.uploadApps as a use case; run is declared to return a
 * Boolean on success.
 */
package app.usecase

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.common.repository.MiddleRepository

class UploadAppsUseCase(val repository: MiddleRepository): UseCase<Any, String>() {
    override suspend fun run(params: String): Either<Exception, Boolean> = repository.uploadApps(params)
}
