/*
 * Use case that asks the repository to withdraw for a product id.
 */
package withdraw

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.business.withdraw.WithdrawRepository

class WithdrawUseCase(private val repository: WithdrawRepository): UseCase<Any, Int>() {
    /**
     * The outcome arrives as Either: Left with the failure, or Right with whatever the repository
     * returns.
     */
    override suspend fun run(productId: Int): Either<Exception, Any> {
        return repository.withdraw(productId)
    }
}
