/*
 * Pairs a lock key string with a flag telling whether it is locked.
 */
package com.norritro.pzds.entity

import com.mivono.data_core.model.BaseBean

data class LockResult(
    var lockKey: String = "",
    var locked: Boolean = false
) : BaseBean()
