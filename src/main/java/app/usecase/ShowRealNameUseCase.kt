/*
 * Wraps CommonRepository.queryNeedRealName as a use case: the caller's parameter map goes through
 * unchanged, and a ShowRealName or an Exception comes back.
 */
package app.usecase

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.common.repository.CommonRepository
import com.norritro.pzds.entity.ShowRealName
import java.util.HashMap

class ShowRealNameUseCase(val repository: CommonRepository):
    UseCase<ShowRealName, HashMap<String, Any>>() {
    override suspend fun run(params: HashMap<String, Any>): Either<Exception, ShowRealName> =
        repository.queryNeedRealName(params)
}
