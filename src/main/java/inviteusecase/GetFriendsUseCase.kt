/*
 * Fetches one page of invited friends by passing the caller's parameter map unchanged to
 * InviteRepository.listFirstFriends and returning its Either as is.
 */
package inviteusecase

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.business.invite.InviteRepository
import com.norritro.pzds.entity.FriendsModel
import java.util.HashMap

/** One page of the invited friends; [run]'s map holds the page, the friends' level and the page size. */
class GetFriendsUseCase(private val repository: InviteRepository) : UseCase<FriendsModel, HashMap<String, Any>>() {

    override suspend fun run(params: HashMap<String, Any>): Either<Exception, FriendsModel> =
        repository.listFirstFriends(params)
}
