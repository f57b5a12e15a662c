/*
 * Stores when a box appears and disappears, both times defaulting to zero.
 */
package com.norritro.pzds.entity

import com.mivono.data_core.model.BaseBean

data class Box(
  var disapTime: Long = 0L,  //消失的时间
  var showTime: Long = 0,  //出现的时间
) : BaseBean()
