/*
 * Shows a notice whose confirm button goes through onBackPressed. Confirming and going back
 * therefore both open RealNameCommitFragment and then close this fragment.
 */
package com.norritro.pzds.business.realname

import android.view.View
import com.mivono.base.ui.BaseFragment
import com.norritro.pzds.R
import com.norritro.pzds.databinding.RealNameMinorTipsBinding

class RealNameMinorTips: BaseFragment<RealNameMinorTipsBinding>() {
    override fun getLayoutId() = R.layout.real_name_minor_tips

    override fun onBackPressed(): Boolean {
        // The commit fragment is started before close runs. It is keyed by its class name, and the
        // lambda builds a fresh instance.
        startFragment(RealNameCommitFragment::class.java.name, {
            RealNameCommitFragment()
        })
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
