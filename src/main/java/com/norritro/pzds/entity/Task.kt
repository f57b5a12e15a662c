/*
 * Task holds one task's fields, all with defaults, and parseExtra fills target and count from the
 * JSON text kept in extra, so extra must be set before calling it.
 */
package com.norritro.pzds.entity

import StringDecoder.StringDecoder
import com.mivono.data_core.model.BaseBean
import org.json.JSONException
import org.json.JSONObject

data class Task(
    var desc: String? = "",
    var extra: String? = "",
    var rewardMax: Int = 0,
    var rewardMin: Int = 0,
    var state: Int = 0,
    var taskId: Int = 0,
    var taskTimes: Int? = 0,
    var title: String? = "",
    var type: String = "",
    var target: Int = 0,
    var count: Int = 0
) : BaseBean() {
    /**
     * Reads [target] and [count] from the JSON held in [extra], if there is any.
     */
    fun parseExtra() {
        try {
            if (extra != null) {
                val jsonObject = JSONObject(extra!!)
                // optInt gives 0 for a missing or non-numeric key, resetting target.
                target = jsonObject.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                count = jsonObject.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } catch (e: JSONException) {
            // Malformed JSON fails in the constructor, so target and count keep their earlier
            // values.
            e.printStackTrace()
        }
    }
}
