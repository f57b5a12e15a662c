/*
 * Looks up a stored record by a string key through the repository's DAO, converts its entity field
 * into a User with GsonHelper and returns it as Either.Right. A missing record, a null conversion
 * or any thrown exception becomes Either.Left carrying ClientException code 2001.
 */
package com.norritro.pzds.global

import app.domain.BaseRepositoryImpl
import StringDecoder.StringDecoder
import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.entity.User

class UserQueryCase(@JvmField val databaseProvider: BaseRepositoryImpl) : UseCase<User, String>() {
    /**
     * Callers can't tell the three failure cases apart by error code, since all use 2001.
     */
    override suspend fun run(params: String): Either<Exception, User> {
        return try {
            val entity = databaseProvider.database().entitiesDao().query(params)
            if (entity != null) {
                when (val u = GsonHelper.toEntity(entity.entity, User::class.java)) {
                    // Chosen when the record exists but conversion yields null.
                    null -> Either.Left(ClientException(2001, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    else -> Either.Right(u)
                }
            } else {
                Either.Left(ClientException(2001, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        } catch (e: Exception) {
            // Catches exceptions from both the database query and the conversion.
            Either.Left(ClientException(2001, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
    }
}
