/*
 * Stores the given CommonConfig in the core database as JSON, keyed by its runtime class name, so
 * each config class has one row. The row is queried first, then updated if found or inserted if
 * not. Any exception, including the NullPointerException from !! when GsonHelper returns null,
 * comes back as Either.Left instead of being thrown.
 */
package com.norritro.pzds.global

import com.mivono.data_core.database.CoreDatabase
import com.mivono.data_core.database.entity.AppEntities
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.interactor.UseCase
import com.norritro.pzds.entity.CommonConfig

class ConfigInsertOrUpdateCase : UseCase<Unit, CommonConfig>() {

    override suspend fun run(params: CommonConfig): Either<Exception, Unit> {
        return try {
            val entitiesDao = CoreDatabase.database.entitiesDao()

            val entities = entitiesDao.query(params.javaClass.name)

            if (entities != null) {
                entitiesDao.update(
                    AppEntities(
                        params.javaClass.name, GsonHelper.toJson(params)!!
                    )
                )
            } else {
                entitiesDao.insert(
                    AppEntities(
                        params.javaClass.name, GsonHelper.toJson(params)!!
                    )
                )
            }

            Either.Right(Unit)
        } catch (e: Exception) {
            Either.Left(e)
        }
    }
}
