package com.norritro.pzds.entity

import com.mivono.data_core.model.BaseBean

/** One withdrawal: [amount] in cents, [createTime] as "yyyy-MM-dd HH:mm:ss". */
data class WithdrawRecord(
    var amount: Int? = null,
    var createTime: String? = null
) : BaseBean()
