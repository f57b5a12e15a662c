package com.norritro.pzds.business.profile

import android.os.Bundle
import android.view.View
import StringDecoder.StringDecoder
import com.mivono.base.ui.BaseFragment
import com.mivono.base.ui.NoBindActivity
import com.norritro.pzds.R
import com.norritro.pzds.business.splash.LoginFragment
import com.norritro.pzds.databinding.PopupLogoutBinding
import session.SessionHelper

class PopupLogout : BaseFragment<PopupLogoutBinding>() {
    override fun getLayoutId(): Int = R.layout.popup_logout

    override fun click(v: View) {
        super.click(v)
        when (v.id) {
            R.id.confirm_button -> {
                val activity = activity as NoBindActivity?
                activity?.navigateFragment(LoginFragment::class.java.name, {
                    LoginFragment().apply {
                        val arg = Bundle().apply {
                            putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                        }
                        arguments = arg
                    }
                })
                SessionHelper.setUserEntity(null)
                killSelf()
            }
            R.id.cancel_button -> killSelf()
            com.alimm.tanx.ui.R.id.iv_close -> killSelf()
        }
    }

    override fun onInit() {
        mBinding.includeHeader.titleText.text = getString(R.string.exit_login)
        mBinding.confirmButton.setOnClickListener(this)
        mBinding.cancelButton.setOnClickListener(this)
        mBinding.includeHeader.closeButton.setOnClickListener(this)
    }
}
