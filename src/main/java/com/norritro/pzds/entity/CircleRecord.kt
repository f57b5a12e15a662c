/*
 * Plain count-and-string record; unlike the other entities here it extends neither BaseBean nor
 * Parcelable.
 */
package com.norritro.pzds.entity

data class CircleRecord(
  var curCount: Int = 0, //当前第几圈数
  var lastRecord: String = ""
)
