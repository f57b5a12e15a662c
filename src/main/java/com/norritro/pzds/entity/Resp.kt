/*
 * Carries a reply's message and success flag, both of which may be null.
 */
package com.norritro.pzds.entity

import com.mivono.data_core.model.BaseBean

data class Resp(
    var message: String?,
    var success: Boolean?
): BaseBean()
