/*
 * Use case with no parameters whose run asks ProfileRepository for the share URL.
 */
package profile

import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.business.profile.ProfileRepository
import com.norritro.pzds.entity.ShareUrl

class GetShareUrlUseCase(
    private val repository: ProfileRepository
) : UseCase<ShareUrl, Unit>() {

    override suspend fun run(params: Unit) = repository.shareUrl()
}
