/*
 * A no-argument function object that, each time it is invoked, first sets up PermissionsHelper's
 * modules for the activity and then runs afterPermission, in that order.
 */
package com.norritro.pzds.helper

import androidx.fragment.app.FragmentActivity

class PermissionsGrantedAction(
    private val activity: FragmentActivity,
    private val afterPermission: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        grantAndContinue()
    }

    private fun grantAndContinue() {
        PermissionsHelper.instance.initPermissionModules(activity)
        afterPermission()
    }
}
