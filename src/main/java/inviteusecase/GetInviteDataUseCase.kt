/*
 * Fetches the invite page's data from InviteRepository.pageData, which takes no parameters, and
 * returns its Either unchanged.
 */
package inviteusecase

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.business.invite.InviteRepository
import com.norritro.pzds.entity.InviteDataModel

class GetInviteDataUseCase(private val repository: InviteRepository) : UseCase<InviteDataModel, Unit>() {

    override suspend fun run(params: Unit): Either<Exception, InviteDataModel> = repository.pageData()
}
