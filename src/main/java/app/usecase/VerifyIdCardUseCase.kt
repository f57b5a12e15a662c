/*
 * Sends an OkHttp RequestBody to CommonRepository.verifyIdCard as a use case and returns the Resp
 * or an Exception; the caller builds the body.
 */
package app.usecase

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.common.repository.CommonRepository
import com.norritro.pzds.entity.Resp
import okhttp3.RequestBody

class VerifyIdCardUseCase(val repository: CommonRepository):
    UseCase<Resp, RequestBody>() {
    override suspend fun run(params: RequestBody): Either<Exception, Resp> = repository.verifyIdCard(params)
}
