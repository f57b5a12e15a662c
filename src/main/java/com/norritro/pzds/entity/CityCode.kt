/*
 * Holds a single Int code as a data class on the shared BaseBean base.
 */
package com.norritro.pzds.entity

import com.mivono.data_core.model.BaseBean

data class CityCode(
    var code: Int
) : BaseBean()
