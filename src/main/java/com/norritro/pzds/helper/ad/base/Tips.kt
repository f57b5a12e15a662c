/*
 * Holds one tip's text, its color string and a newline flag.
 */
package com.norritro.pzds.helper.ad.base

import com.mivono.data_core.model.BaseBean

data class Tips(var content: String, var color:String, var newline:Boolean):BaseBean()
