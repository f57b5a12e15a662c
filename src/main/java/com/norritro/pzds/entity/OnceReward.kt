package com.norritro.pzds.entity

//一次性奖励
data class OnceReward(
    val friendNum: Int = 0,
    val reward: Int = 0,
)
