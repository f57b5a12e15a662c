/*
 * Groups channel and version strings with a Permission for location, storage and phone.
 */
package com.norritro.pzds.entity

import android.os.Parcelable

import com.mivono.data_core.model.BaseBean

import kotlinx.parcelize.Parcelize

/**
 * Nested Permission fields are parcelled through their own Parcelable implementation.
 */
@Parcelize
data class PermissionConf(
    var channel: String = "",
    var version: String = "",
    var location: Permission = Permission(),
    var storage: Permission = Permission(),
    var phone: Permission = Permission(),
) : BaseBean(), Parcelable
