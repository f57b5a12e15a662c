/*
 * Parameterless use case that returns the repository's withdrawal record list as an Either of
 * Exception or list, adding no mapping of its own.
 */
package withdraw

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.business.withdraw.WithdrawRepository
import com.norritro.pzds.entity.WithdrawRecord

class WithdrawRecordsUseCase(private val repository: WithdrawRepository): UseCase<List<WithdrawRecord>, Unit?>() {
    override suspend fun run(params: Unit?): Either<Exception, List<WithdrawRecord>> {
        return repository.listRecord()
    }
}
