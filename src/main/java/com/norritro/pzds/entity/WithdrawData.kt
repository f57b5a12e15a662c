package com.norritro.pzds.entity

import com.mivono.data_core.model.BaseBean

/** The withdraw page: the balance (in 1/10000 units, like [Product.gold]) and the products to withdraw. */
data class WithdrawData(
    var amount: Int? = null,
    var itemList: List<Product>? = null
) : BaseBean()
