/*
 * Looks up a stored entity by the key passed as params, converts its entity field into a
 * CommonConfig with GsonHelper, and returns it as Right. A missing row, a failed conversion or any
 * thrown exception gives Left with client error code 2001.
 */
package com.norritro.pzds.global

import StringDecoder.StringDecoder
import app.domain.BaseRepositoryImpl
import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.entity.CommonConfig

class ConfigQueryCase(private val databaseProvider: BaseRepositoryImpl) : UseCase<CommonConfig, String>() {

    override suspend fun run(params: String): Either<Exception, CommonConfig> {
        return try {
            databaseProvider.database().entitiesDao().query(params)?.let {
                val config = GsonHelper.toEntity(it.entity, CommonConfig::class.java)
                // This return leaves run at once, so the Left below is reached only when the query
                // gives null.
                return if (config == null) Either.Left(ClientException(2001, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                else Either.Right(config)
            }
            Either.Left(ClientException(2001, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        } catch (e: Exception) {
            Either.Left(ClientException(2001, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
    }
}
