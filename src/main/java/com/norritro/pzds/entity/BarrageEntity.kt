/*
 * Pairs a content string with an image string, both nullable and empty by default.
 */
package com.norritro.pzds.entity

import com.mivono.data_core.model.BaseBean

data class BarrageEntity(
    var content: String? = "",
    var image: String? = ""
): BaseBean() { }
