/*
 * Wraps CommonRepository.pullFakeVideo as a use case that takes Unit and returns the FakeVideoList
 * or the Exception it failed with.
 */
package app.usecase

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.common.repository.CommonRepository
import com.norritro.pzds.entity.FakeVideoList

class FakeVideoListUseCase(val repository: CommonRepository) : UseCase<FakeVideoList, Unit>(){
    override suspend fun run(params: Unit): Either<Exception, FakeVideoList> =
        repository.pullFakeVideo()
}
