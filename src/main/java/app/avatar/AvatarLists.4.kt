package app.avatar

import com.norritro.pzds.business.market.fakeshell.MListBean

// Returns a new, empty, mutable list of MListBean.
fun emptyBeanList(): List<MListBean> = mutableListOf<MListBean>()
