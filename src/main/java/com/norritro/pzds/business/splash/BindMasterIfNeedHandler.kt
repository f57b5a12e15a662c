/*
 * Folds a bind result: Left values go to BindMasterIfNeedLeft, Right values to
 * BindMasterIfNeedRight.
 */
package com.norritro.pzds.business.splash

import com.mivono.data_core.functional.Either

object BindMasterIfNeedHandler:(Either<Exception, Any>)->Unit {
    override fun invoke(it:Either<Exception,Any>){
        it.fold(BindMasterIfNeedLeft,BindMasterIfNeedRight)
    }
}
