/*
 * Parameterless use case that returns the repository's withdraw page data as an Either of
 * Exception or data, with no mapping of its own.
 */
package withdraw

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.business.withdraw.WithdrawRepository
import com.norritro.pzds.entity.WithdrawData

class WithdrawPageUseCase(private val repository: WithdrawRepository): UseCase<WithdrawData, Unit?>() {
    override suspend fun run(params: Unit?): Either<Exception, WithdrawData> {
        return repository.pageData()
    }
}
