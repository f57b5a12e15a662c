/*
 * Shows a rules popup with a titled header whose background height comes from a dimension
 * resource. The close icon and the action button register this fragment as their listener, and
 * onViewClick closes the popup for either id.
 */
package com.norritro.pzds.business.invite

import android.view.View
import com.mivono.base.ui.BaseFragment
import com.norritro.pzds.databinding.PopupRulerBinding
import com.norritro.pzds.R

class PopupRuler : BaseFragment<PopupRulerBinding>() {
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.btn_action, R.id.iv_close -> close()
        }
    }

    override fun onInit() {
        binding.run {
            titleBar.ivTitleBg.run {
                // Setting layoutParams.height alone does not re-measure the view, so requestLayout
                // follows to apply the height from dp_ruler_title.
                layoutParams.height = resources.getDimension(R.dimen.dp_ruler_title).toInt()
                requestLayout()
            }
            titleBar.tvTitle.text = getString(R.string.popup_ruler_title)
            titleBar.ivClose.setOnClickListener(this@PopupRuler)
            btnAction.setOnClickListener(this@PopupRuler)
        }
    }

    override fun getLayoutId(): Int = R.layout.popup_ruler
}
