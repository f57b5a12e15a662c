/*
 * Shows a finishing notice where the confirm button and a back press both close the fragment and
 * open nothing else.
 */
package com.norritro.pzds.business.realname

import android.view.View
import com.mivono.base.ui.BaseFragment
import com.norritro.pzds.R
import com.norritro.pzds.databinding.RealNameFinishTipsBinding

class RealNameFinishTips: BaseFragment<RealNameFinishTipsBinding>() {
    override fun getLayoutId() = R.layout.real_name_finish_tips

    override fun onBackPressed(): Boolean {
        // Returning true after close tells the host that the back press is handled, so it does not
        // also act on it.
        close()
        return true
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when(view.id){
            R.id.confirm_button->{
                onBackPressed()
            }
        }
    }

    override fun onInit() {
        binding.confirmButton.setOnClickListener(this)
    }
}
