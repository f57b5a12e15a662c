// Stand-in for the coohua ad SDK's view helper.
package com.coohua.adsdkgroup.utils

import android.view.View

object Ui {
    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }
}
