package com.mivono.data_core.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.mivono.data_core.database.entity.AppEntities

/** The app's database: one table of objects stored as JSON under a name. */
class CoreDatabase private constructor(context: Context) : SQLiteOpenHelper(context, "core.db", null, 1) {

    private val dao = AppEntitiesDao(this)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE ($NAME TEXT PRIMARY KEY NOT NULL, $ENTITY TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun entitiesDao(): AppEntitiesDao = dao

    class AppEntitiesDao internal constructor(private val helper: SQLiteOpenHelper) {

        fun query(name: String): AppEntities? =
            helper.readableDatabase.query(TABLE, arrayOf(ENTITY), "$NAME = ?", arrayOf(name), null, null, null)
                .use { if (it.moveToFirst()) AppEntities(name, it.getString(0)) else null }

        fun insert(entity: AppEntities) {
            helper.writableDatabase.insertOrThrow(TABLE, null, values(entity))
        }

        fun update(entity: AppEntities) {
            helper.writableDatabase.update(TABLE, values(entity), "$NAME = ?", arrayOf(entity.name))
        }

        fun delete(name: String) {
            helper.writableDatabase.delete(TABLE, "$NAME = ?", arrayOf(name))
        }

        private fun values(entity: AppEntities) = ContentValues().apply {
            put(NAME, entity.name)
            put(ENTITY, entity.entity)
        }
    }

    companion object {
        private const val TABLE = "app_entities"
        private const val NAME = "name"
        private const val ENTITY = "entity"

        lateinit var database: CoreDatabase
            private set

        fun init(context: Context) {
            database = CoreDatabase(context)
        }
    }
}
