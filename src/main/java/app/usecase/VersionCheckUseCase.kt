/*
 * Runs CommonRepository.checkVersion as a use case with Unit input, returning a VersionCheckEntity
 * or the Exception that stopped it.
 */
package app.usecase

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.common.repository.CommonRepository
import com.norritro.pzds.entity.VersionCheckEntity

class VersionCheckUseCase(val repository: CommonRepository) :
    UseCase<VersionCheckEntity, Unit>() {

    override suspend fun run(params: Unit): Either<Exception, VersionCheckEntity> =
        repository.checkVersion()
}
