/*
 * Wraps one shared Gson instance, used to write objects as JSON and to read them back, where blank
 * or malformed input comes back as null rather than an exception.
 */
package com.mivono.data_core.helper

import com.google.gson.Gson
import com.google.gson.JsonParseException

object GsonHelper {

    val gson: Gson = Gson()

    fun toJson(any: Any?): String? = gson.toJson(any)

    /** The object [json] describes, or null when it is blank or not a [clazz]. */
    fun <T> toEntity(json: String?, clazz: Class<T>): T? {
        // Null, empty or whitespace-only input never reaches Gson.
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: JsonParseException) {
            null
        }
    }
}
