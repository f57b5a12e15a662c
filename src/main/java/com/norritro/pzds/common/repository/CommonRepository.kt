/*
 * Fetches shared app data from a remote API: whether real-name checks are needed, common config,
 * ID-card verification, version info and a video list. Callers get the Network implementation
 * through Share.getRepository(). Each Network method first checks connectivity using the
 * application context. When offline it returns Either.Left(NetworkException) without making a
 * call; otherwise it passes the matching CommonApi call to the inherited request or requestFree
 * helper, together with an identity mapper and a new entity instance.
 */
package com.norritro.pzds.common.repository

import StringDecoder.StringDecoder
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.NetworkHandler
import com.mivono.data_core.repository.BaseRepository
import com.norritro.pzds.common.service.CommonApi
import com.norritro.pzds.config.ProConfigs
import com.norritro.pzds.entity.CommonConfig
import com.norritro.pzds.entity.FakeVideoList
import com.norritro.pzds.entity.Resp
import com.norritro.pzds.entity.ShowRealName
import com.norritro.pzds.entity.VersionCheckEntity
import java.util.HashMap
import okhttp3.RequestBody

interface CommonRepository : BaseRepository {

    object Share {

        /**
         * Kotlin's lazy uses synchronized initialization by default, so one Network instance is
         * created on the first getRepository call and shared after that.
         */
        private val repository: Lazy<CommonRepository> = lazy {
            Network()
        }

        fun getRepository(): CommonRepository = repository.value
    }

    fun queryNeedRealName(map: HashMap<String, Any>): Either<Exception, ShowRealName>

    fun getCommonConfigs(): Either<Exception, CommonConfig>

    fun verifyIdCard(body: RequestBody): Either<Exception, Resp>

    fun checkVersion(): Either<Exception, VersionCheckEntity>


    fun pullFakeVideo(): Either<Exception, FakeVideoList>

    class Network : CommonRepository {
        // The map is passed unchanged to submitRealName, and ShowRealName(false) is the entity
        // instance handed to request with the identity mapper {it}.
        override fun queryNeedRealName(map: HashMap<String, Any>): Either<Exception, ShowRealName> {

            return if (NetworkHandler.isNetworkAvailable(BaseApplication.instance.context)){
                request(CommonApi.CommonService.instance.submitRealName(map), {it},ShowRealName(false))
            }else{
                Either.Left(NetworkException())
            }
        }

        override fun getCommonConfigs(): Either<Exception, CommonConfig> {
            return if (NetworkHandler.isNetworkAvailable(BaseApplication.instance.context)){
                request(CommonApi.CommonService.instance.getCommonConfig(), {it}, CommonConfig())
            }else{
                Either.Left(NetworkException())
            }
        }

        override fun verifyIdCard(body: RequestBody): Either<Exception, Resp> {

            return if (NetworkHandler.isNetworkAvailable(BaseApplication.instance.context)){

                // ProConfigs.isTestEnv picks which decoded base address to use, and the decoded
                // suffix is then appended to make the host string passed to postBody.
                val baseIp = if(ProConfigs.isTestEnv)StringDecoder.decode(
                  byteArrayOf(), byteArrayOf()
                ) else StringDecoder.decode(
                  byteArrayOf(), byteArrayOf()
                )

                val single = StringDecoder.decode(
                  byteArrayOf(), byteArrayOf()
                )

                val host = baseIp + single

                // This is the only method that calls requestFree instead of request, and it passes
                // a Resp("", false) instance.
                requestFree(
                    CommonApi.CommonService.instance.postBody(body,host ),
                    { it },
                    Resp("", false)
                )
            } else {
                Either.Left(NetworkException())
            }
        }

        override fun checkVersion(): Either<Exception, VersionCheckEntity> {
            return if (NetworkHandler.isNetworkAvailable(BaseApplication.instance.context)){
                request(CommonApi.CommonService.instance.checkVersion(),{it},VersionCheckEntity())
            }else{
                Either.Left(NetworkException())
            }
        }

        // Follows the same offline check and request pattern as checkVersion, using
        // fetchFakeVideos and a new FakeVideoList().
        override fun pullFakeVideo(): Either<Exception, FakeVideoList> {
            return if (NetworkHandler.isNetworkAvailable(BaseApplication.instance.context)) {

                request(
                    CommonApi.CommonService.instance.fetchFakeVideos(), {it},
                    FakeVideoList()
                )
            } else {
                Either.Left(NetworkException())
            }

        }
    }
}
