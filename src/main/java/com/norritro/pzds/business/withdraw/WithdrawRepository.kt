/*
 * Defines withdrawal data access whose results are Either values, plus a Network implementation
 * and a lazily created shared instance. Each Network method first checks connectivity. When
 * offline it returns Left(NetworkException) without touching WithdrawService. Otherwise it passes
 * the service Call, an identity mapper and a fallback value to the inherited request.
 */
package com.norritro.pzds.business.withdraw

import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.NetworkHandler
import com.mivono.data_core.repository.BaseRepository
import com.norritro.pzds.entity.WithdrawData
import com.norritro.pzds.entity.WithdrawRecord

import app.signing.RequestSigner

interface WithdrawRepository : BaseRepository {

    fun withdraw(productId: Int): Either<Exception, Any>

    fun listRecord(): Either<Exception, List<WithdrawRecord>>

    fun pageData(): Either<Exception, WithdrawData>

    class Network : WithdrawRepository {
        override fun withdraw(productId: Int): Either<Exception, Any> {
            return if (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                // The submission carries a signature from RequestSigner.sign() along with the
                // product id.
                request(
                    WithdrawService.submitWithdraw(
                        RequestSigner.sign(), productId), { it }, Any())
            } else Either.Left(NetworkException())
        }

        override fun listRecord(): Either<Exception, List<WithdrawRecord>> {
            return if (NetworkHandler.isNetworkAvailable(BaseApplication.instance))
                request(WithdrawService.listRecords(), { it }, emptyList())
            else Either.Left(NetworkException())
        }

        override fun pageData(): Either<Exception, WithdrawData> {
            return if (NetworkHandler.isNetworkAvailable(BaseApplication.instance)){
                request(WithdrawService.getWithdrawPage(), { it }, WithdrawData())
            } else Either.Left(NetworkException())
        }

    }

    object Share {
        /**
         * One Network instance is created on first access and reused afterwards.
         */
        val repository by lazy { Network() }
    }

}
