/*
 * Takes the success value of an Either result and does nothing with it.
 */
package com.norritro.pzds.helper.ad.base

object PostCopyInfoSuccess : (Any) -> Unit {
    override fun invoke(result: Any) {
    }
}
