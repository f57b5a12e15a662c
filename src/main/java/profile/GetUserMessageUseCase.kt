/*
 * Parameterless use case; run suspends on ProfileRepository.userMessage and returns the
 * UserMessage it yields.
 */
package profile

import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.business.profile.ProfileRepository
import com.norritro.pzds.entity.UserMessage

class GetUserMessageUseCase(
    private val repository: ProfileRepository
) : UseCase<UserMessage, Unit>() {

    override suspend fun run(params: Unit) = repository.userMessage()
}
