/*
 * Wraps the repository's video report as a use case: run passes the params straight through and
 * returns the exception-or-AdReward result.
 */
package reward

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.entity.AdReward
import com.norritro.pzds.helper.ad.report.AdRepository

class AdRewardUseCase(private val repository: AdRepository) : UseCase<AdReward, AdRepository.ReportParams>() {

    override suspend fun run(params: AdRepository.ReportParams): Either<Exception, AdReward> {
        return repository.videoReport(params)
    }
}
