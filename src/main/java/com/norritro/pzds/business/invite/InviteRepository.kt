/*
 * Gives the invite screens three remote operations: binding a master by id, paging first-level
 * friends and loading invite page data, each returned as an Either. Every Network method first
 * checks connectivity and returns Either.Left(NetworkException) when offline. Otherwise it builds
 * a call from InviteService and hands it to the inherited request with an identity mapper and a
 * fresh empty model as the fallback value.
 */
package com.norritro.pzds.business.invite

import app.signing.RequestSigner
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.NetworkHandler
import com.mivono.data_core.repository.BaseRepository
import com.norritro.pzds.entity.FriendsModel
import com.norritro.pzds.entity.InviteDataModel
import StringDecoder.StringDecoder
import java.util.HashMap

interface InviteRepository : BaseRepository {
    class Network : InviteRepository {
        override fun bindMaster(masterId: String): Either<Exception, Any> {
            return if (NetworkHandler.isNetworkAvailable(BaseApplication.context)) {
                // The signature is computed before the call is built and is sent as the sign
                // parameter alongside masterId.
                request(RequestSigner.sign().let { signature ->
                    InviteService.bindMaster(
                        masterId = masterId,
                        sign = signature
                    )
                }, { it }, Any())
            } else {
                Either.Left(NetworkException())
            }
        }

        override fun listFirstFriends(params: HashMap<String, Any>): Either<Exception, FriendsModel> {
            // Each of these three values is read from params and parsed through
            // toString().toInt(), so an absent key gives the text "null" and throws
            // NumberFormatException. This parsing runs before the connectivity check, so it throws
            // even when offline.
            val page: Int = params[StringDecoder.decode(byteArrayOf(),byteArrayOf())].toString().toInt()
            val pid: Int = params[StringDecoder.decode(byteArrayOf(),byteArrayOf())].toString().toInt()
            val count: Int = params[StringDecoder.decode(byteArrayOf(),byteArrayOf())].toString().toInt()

             return if (NetworkHandler.isNetworkAvailable(BaseApplication.context)) {
                request(
                    InviteService.listFirstFriends(
                        page,
                        pid,
                        count
                    ), { it }, FriendsModel()
                )
            } else {
                Either.Left(NetworkException())
            }
        }

        override fun pageData(): Either<Exception, InviteDataModel> {
            return if (NetworkHandler.isNetworkAvailable(BaseApplication.context)) {
                request(
                    InviteService.pageData(), { it }, InviteDataModel()
                )
            } else {
                Either.Left(NetworkException())
            }
        }
    }

    fun bindMaster(masterId: String): Either<Exception, Any>

    fun listFirstFriends(params: HashMap<String,Any>): Either<Exception, FriendsModel>

    fun pageData(): Either<Exception, InviteDataModel>

    object Share {
        // Built on first access and reused afterwards; lazy initialization is synchronized by
        // default, so concurrent first callers get the same Network.
        val repository: Network by lazy { Network() }
    }
}
