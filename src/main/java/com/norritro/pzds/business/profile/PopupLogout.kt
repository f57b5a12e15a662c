/*
 * Confirms logout from a popup. Confirm navigates the host activity to LoginFragment with a
 * boolean flag set, clears the global session and closes the popup. Cancel and the close icon only
 * close it.
 */
package com.norritro.pzds.business.profile

import android.os.Bundle
import android.view.View
import StringDecoder.StringDecoder
import com.mivono.base.ui.BaseFragment
import com.mivono.base.ui.NoBindActivity
import com.norritro.pzds.R
import com.norritro.pzds.business.splash.LoginFragment
import com.norritro.pzds.databinding.PopupLogoutBinding
import com.norritro.pzds.global.GlobalInstance

class PopupLogout : BaseFragment<PopupLogoutBinding>() {
    override fun getLayoutId(): Int = R.layout.popup_logout

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.confirm_button -> {
                // This is a nullable cast, so if the fragment is detached the navigation is
                // skipped but logout and close still run.
                val activity = activity as NoBindActivity?
                activity?.navigateFragment(LoginFragment::class.java.name, {
                    LoginFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                        }
                    }
                })
                // Runs after navigation is queued, so LoginFragment is created before the session
                // state is cleared.
                GlobalInstance.logout()
                close()
            }
            R.id.cancel_button -> close()
            R.id.iv_close -> close()
        }
    }

    override fun onInit() {
        binding.includeHeader.tvTitle.text = getString(R.string.exit_login)
        binding.confirmButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        binding.includeHeader.ivClose.setOnClickListener(this)
    }
}
