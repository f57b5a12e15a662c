/*
 * Holds one nullable access key string, null by default.
 */
package com.norritro.pzds.entity

import com.mivono.data_core.model.BaseBean

data class AccessKey(
    var accessKey: String? = null,
) : BaseBean() { }
