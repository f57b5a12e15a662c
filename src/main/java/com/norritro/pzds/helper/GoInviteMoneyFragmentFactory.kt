/*
 * Builds a new InviteMoneyFragment on each call, for use as a navigation factory.
 */
package com.norritro.pzds.helper

import com.norritro.pzds.business.invite.InviteMoneyFragment

fun GoInviteMoneyFragmentFactory() = InviteMoneyFragment()
