/*
 * Holds two nullable integer cash amounts that both default to zero.
 */
package com.norritro.pzds.entity

import com.mivono.data_core.model.BaseBean

data class CanCash(
  var bagCash: Int? = 0, //通过红包获得的零钱
  var goldCash: Int? = 0,
) : BaseBean()
