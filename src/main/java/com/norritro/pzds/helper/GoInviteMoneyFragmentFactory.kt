package com.norritro.pzds.helper

import androidx.fragment.app.Fragment
import com.norritro.pzds.business.invite.InviteMoneyFragment

fun GoInviteMoneyFragmentFactory() = InviteMoneyFragment() as Fragment
