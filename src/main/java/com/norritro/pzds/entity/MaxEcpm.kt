/*
 * Data class holding a single integer, dmp, which defaults to zero.
 */
package com.norritro.pzds.entity

data class MaxEcpm(
    var dmp: Int = 0
)
