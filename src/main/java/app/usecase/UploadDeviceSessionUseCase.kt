/*
 * Sends a parameter map to MiddleRepository.uploadAliDeviceSession as a use case, returning its
 * result typed as Any, or an Exception.
 */
package app.usecase

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.common.repository.MiddleRepository
import java.util.HashMap

class UploadDeviceSessionUseCase(val repository: MiddleRepository) :
    UseCase<Any, HashMap<String, Any>>() {

    override suspend fun run(params: HashMap<String, Any>): Either<Exception, Any> =
        repository.uploadAliDeviceSession(params)
}
