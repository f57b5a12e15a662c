package com.mivono.data_core.database.entity

/** One stored object: [name] (its class name) and the object as JSON. */
data class AppEntities(val name: String, val entity: String)
