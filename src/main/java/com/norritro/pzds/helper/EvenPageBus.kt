/*
 * Opens the invite-money screen from a fragment or an activity, and navigates only when the host
 * is a live NoBindActivity.
 */
package com.norritro.pzds.helper

import com.mivono.base.ui.BaseFragment
import com.mivono.base.ui.NoBindActivity
import com.norritro.pzds.business.invite.InviteMoneyFragment

object EvenPageBus {

    fun openInviteMoneyFromFragment(fragment: BaseFragment<*>?) {
        if (fragment != null) {
            // A fragment with no activity, or a host of another type, is skipped silently.
            if (fragment.activity is NoBindActivity) {
                openInviteMoney(fragment.activity as NoBindActivity)
            }
        }
    }

    fun openInviteMoney(wrapper: NoBindActivity?) {
        // Destroyed or finishing activities are skipped, so navigation never touches a dead host.
        if (wrapper != null && !wrapper.isDestroyed && !wrapper.isFinishing) {
            wrapper.navigateFragment(InviteMoneyFragment::class.java.name, ::GoInviteMoneyFragmentFactory)
        }
    }
}
