package com.norritro.pzds.common.repository

import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.NetworkHandler
import com.mivono.data_core.repository.BaseRepository
import com.norritro.pzds.common.service.MiddleApi.MiddleService
import com.norritro.pzds.entity.AccessKey
import com.norritro.pzds.entity.LockResult
import com.norritro.pzds.entity.User
import java.util.HashMap

/** The account and device calls: registration, WeChat binding, user info, and the device reports. */
interface MiddleRepository : BaseRepository {

    class Share private constructor() {

        private val repository: Lazy<MiddleRepository> = lazy { Network() }

        fun getRepository(): MiddleRepository = repository.value

        companion object {
            val instance: Share by lazy { Share() }
        }
    }

    fun register(): Either<Exception, AccessKey>

    fun bindWechat(params: HashMap<String, Any>): Either<Exception, AccessKey>

    fun getUserInfo(): Either<Exception, User>

    fun unregister(): Either<Exception, Any>

    fun uploadLbsInfo(params: HashMap<String, Any>): Either<Exception, Boolean>

    fun uploadAliDeviceSession(params: HashMap<String, Any>): Either<Exception, Any>

    fun queryLock(params: HashMap<String, Any>): Either<Exception, LockResult>

    fun uploadApps(params: String): Either<Exception, Boolean>

    class Network : MiddleRepository {

        private fun <T> online(call: () -> Either<Exception, T>): Either<Exception, T> =
            if (NetworkHandler.isNetworkAvailable(BaseApplication.context)) call() else Either.Left(NetworkException())

        override fun register() = online { request(MiddleService.instance.register(), { it }, AccessKey()) }

        override fun bindWechat(params: HashMap<String, Any>) =
            online { request(MiddleService.instance.bindWechat(params), { it }, AccessKey()) }

        override fun getUserInfo() = online { request(MiddleService.instance.getUserInfo(), { it }, User()) }

        override fun unregister() = online { request(MiddleService.instance.unregister(), { it }, Any()) }

        override fun uploadLbsInfo(params: HashMap<String, Any>) =
            online { request(MiddleService.instance.uploadLbsInfo(params), { it }, false) }

        override fun uploadAliDeviceSession(params: HashMap<String, Any>) =
            online { request(MiddleService.instance.uploadAliDeviceSession(params), { it }, Any()) }

        override fun queryLock(params: HashMap<String, Any>) =
            online { request(MiddleService.instance.queryLock(params), { it }, LockResult()) }

        override fun uploadApps(params: String) =
            online { request(MiddleService.instance.uploadApps(params), { it }, false) }
    }
}
