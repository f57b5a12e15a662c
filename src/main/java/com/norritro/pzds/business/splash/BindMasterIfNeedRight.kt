/*
 * Receives the Right value of the bind fold and discards it.
 */
package com.norritro.pzds.business.splash

object BindMasterIfNeedRight:(Any)->Unit {
    override fun invoke(result:Any){
        //没有处理
    }
}
