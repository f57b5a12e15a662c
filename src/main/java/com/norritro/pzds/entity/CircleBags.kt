/*
 * Parcelable ad integers, a circle time and non-ad entries kept in a TreeMap, whose string keys
 * sort lexically, so "10" comes before "9".
 */
package com.norritro.pzds.entity

import android.os.Parcelable

import com.mivono.data_core.model.BaseBean

import java.util.TreeMap

import kotlinx.parcelize.Parcelize

@Parcelize
data class CircleBags(
  var ad: MutableList<Int>? = null,
  var circleTime: Int = 0,
  var noad: TreeMap<String, Int>? = null //非广告红包
) : BaseBean(), Parcelable
