package app.avatar

import com.norritro.pzds.business.market.fakeshell.MListBean

object AvatarLists {

    @JvmStatic
    fun newBeanList(): MutableList<MListBean> {
        return mutableListOf()
    }
}
