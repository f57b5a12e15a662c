/*
 * Saves the User as one JSON row in the core database under its runtime class name. The row is
 * updated if the query finds one and inserted otherwise. Any failure, including !! meeting a null
 * JSON, is returned as Either.Left rather than thrown.
 */
package com.norritro.pzds.global

import com.mivono.data_core.database.CoreDatabase
import com.mivono.data_core.database.entity.AppEntities
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.entity.User

class UserInsertOrUpdateCase : UseCase<Unit, User>() {
    override suspend fun run(params: User): Either<Exception, Unit> {
        return try {
            val dao = CoreDatabase.database.entitiesDao()
            if (dao.query(params::class.java.name) != null) {
                dao.update(AppEntities(params::class.java.name, GsonHelper.toJson(params)!!))
            } else {
                dao.insert(AppEntities(params::class.java.name, GsonHelper.toJson(params)!!))
            }
            Either.Right(Unit)
        } catch (e: Exception) {
            Either.Left(e)
        }
    }
}
