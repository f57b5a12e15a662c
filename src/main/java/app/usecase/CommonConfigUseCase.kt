/*
 * Fetches the CommonConfig through CommonRepository.getCommonConfigs as a use case that needs no
 * input, so callers pass Unit.
 */
package app.usecase

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.common.repository.CommonRepository
import com.norritro.pzds.entity.CommonConfig

class CommonConfigUseCase(val repository: CommonRepository): UseCase<CommonConfig, Unit>() {
    override suspend fun run(params: Unit): Either<Exception, CommonConfig> = repository.getCommonConfigs()
}
