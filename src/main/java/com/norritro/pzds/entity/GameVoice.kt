/*
 * Carries one on/off flag, compared by value as a data class.
 */
package com.norritro.pzds.entity

data class GameVoice(
    var on: Boolean
)
