package com.norritro.pzds.entity

import com.mivono.data_core.model.BaseBean

/**
 * The newest version of the app: its name, what changed, and where its package is (only when it is newer than the
 * version asking); [forceUpdate]: this version can't be used any more without it.
 */
data class VersionCheckEntity(
    var version: String? = null,
    var desc: String? = null,
    var downloadUrl: String? = null,
    var forceUpdate: Boolean = false
) : BaseBean()
