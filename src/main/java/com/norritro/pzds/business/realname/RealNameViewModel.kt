/*
 * Adds nothing to BaseViewModel and declares no members of its own.
 */
package com.norritro.pzds.business.realname

import com.mivono.base.vm.BaseViewModel

class RealNameViewModel : BaseViewModel()
