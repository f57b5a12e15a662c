/*
 * Fetches the user message and the share URL through the profile service. Each call first checks
 * connectivity. When offline it returns Left(NetworkException) without sending a request.
 * Otherwise it hands the Retrofit call to the inherited request helper.
 */
package com.norritro.pzds.business.profile

import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.NetworkHandler
import com.mivono.data_core.repository.BaseRepository
import com.norritro.pzds.entity.ShareUrl
import com.norritro.pzds.entity.UserMessage

interface ProfileRepository : BaseRepository {
    fun userMessage(): Either<Exception, UserMessage>
    fun shareUrl(): Either<Exception, ShareUrl>

    object Share {
        // Share.repository creates a single Network instance on first access and reuses it
        // afterwards.
        val repository: ProfileRepository by lazy { Network() }
    }

    class Network : ProfileRepository {
        override fun userMessage(): Either<Exception, UserMessage> {
            if (NetworkHandler.isNetworkAvailable(BaseApplication.context)) {
                // The { it } mapper returns its input unchanged. UserMessage(null) is the third
                // argument that request receives.
                return request(
                    ProfileService.fetchUserMessage(),
                    { it },
                    UserMessage(null)
                )
            } else {
                // Callers get the connectivity failure as a Left value, not as a thrown exception.
                return Either.Left(NetworkException())
            }
        }

        override fun shareUrl(): Either<Exception, ShareUrl> {
            if (NetworkHandler.isNetworkAvailable(BaseApplication.context)) {
                return request(
                    ProfileService.fetchShareUrl(),
                    { it },
                    ShareUrl()
                )
            } else {
                return Either.Left(NetworkException())
            }
        }
    }
}
