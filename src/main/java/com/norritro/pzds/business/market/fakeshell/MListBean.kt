/*
 * Holds the data for one list item: several image strings, a title, and `cot`, which is typed as
 * CharSequence so it can hold styled text.
 */
package com.norritro.pzds.business.market.fakeshell

import android.os.Parcelable
import com.mivono.data_core.model.BaseBean
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MListBean(
    val image: String,
    val imageTop: String,
    val imageCenter: String,
    val title: String,
    val cot: CharSequence,
) : BaseBean(), Parcelable, Serializable
