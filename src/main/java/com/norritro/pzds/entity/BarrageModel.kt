/*
 * Holds a nickname and an optional photo URL, both defaulting to empty strings.
 */
package com.norritro.pzds.entity

import com.mivono.data_core.model.BaseBean

data class BarrageModel(
    var nickName: String = "",
    var photoUrl: String? = "",
) : BaseBean()
