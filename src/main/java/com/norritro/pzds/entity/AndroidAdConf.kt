/*
 * Configuration holder with eight nullable Int fields that default to 0 and three nullable String
 * fields that default to empty.
 */
package com.norritro.pzds.entity

import android.os.Parcelable

import com.mivono.data_core.model.BaseBean

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code from the primary constructor properties.
 */
@Parcelize
data class AndroidAdConf(
    var banner: Int? = 0,
    var fixedImage: Int? = 0,
    var fullVideo: Int? = 0,
    var gdtAppId: String? = "",
    var insert: Int? = 0,
    var ksAppId: String? = "",
    var rewardVideo: Int? = 0,
    var splash: Int? = 0,
    var staticImage: Int? = 0,
    var largeImage: Int? = 0,
    var ttAppId: String? = ""
): BaseBean(), Parcelable { }
