/*
 * Deletes entities matching the given key through the core database DAO. It returns Right(Unit) on
 * success and wraps any thrown Exception in Left instead of propagating it.
 */
package com.norritro.pzds.global

import com.mivono.data_core.database.CoreDatabase
import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase

class UserDeleteCase : UseCase<Unit, String>() {
    override suspend fun run(params: String): Either<Exception, Unit> = try {
        val entitiesDao = CoreDatabase.database.entitiesDao()
        entitiesDao.delete(params)
        Either.Right(Unit)
    } catch (e: Exception) {
        Either.Left(e)
    }
}
