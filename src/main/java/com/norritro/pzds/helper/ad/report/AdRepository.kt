/*
 * Turns the video-reward call into an Either result. When the network is unavailable, Network
 * returns a NetworkException on the Left. Otherwise it passes the Call to the inherited request
 * helper, along with the identity mapping and a fresh AdReward. Share exposes a single lazily
 * built Network.
 */
package com.norritro.pzds.helper.ad.report

import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.NetworkHandler
import com.mivono.data_core.repository.BaseRepository
import com.norritro.pzds.entity.AdReward

interface AdRepository : BaseRepository {

    fun videoReport(params: ReportParams): Either<Exception, AdReward>

    // taskId is accepted but not stored
    class ReportParams(
        val sign: String,
        val position: Int,
        taskId: Int? = null
    )

    class Network : AdRepository {

        override fun videoReport(params: ReportParams): Either<Exception, AdReward> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                true -> request(
                    AdApi.AdService.requestVideoReward(
                        params.sign,
                        params.position
                    ),
                    { it },
                    AdReward()
                )
                false -> Either.Left(NetworkException())
            }
        }

    }

    object Share {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still share one Network
         * instance.
         */
        private val repositoryLazy = lazy { Network() }
        fun getRepository() = repositoryLazy.value
    }
}
