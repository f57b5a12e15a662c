package com.norritro.pzds.entity

import com.mivono.data_core.model.BaseBean

/** The newest version of the app: its name, what changed, and where its package is. */
data class VersionCheckEntity(
    var version: String? = null,
    var desc: String? = null,
    var downloadUrl: String? = null
) : BaseBean()
