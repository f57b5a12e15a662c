/*
 * Exposes MiddleRepository.bindWechat as a use case: a parameter map goes in, and an AccessKey or
 * an Exception comes back.
 */
package app.usecase

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.common.repository.MiddleRepository
import com.norritro.pzds.entity.AccessKey
import java.util.HashMap

class AccessKeyUseCase(val repository: MiddleRepository) :
    UseCase<AccessKey, HashMap<String, Any>>() {

    /**
     * The map is passed on as given.
     */
    override suspend fun run(params: HashMap<String, Any>): Either<Exception, AccessKey> =
        repository.bindWechat(params)
}
