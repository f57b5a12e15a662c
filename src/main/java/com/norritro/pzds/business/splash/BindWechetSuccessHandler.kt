/*
 * Runs after a successful bindWechet. It sets the new access key as the auth header and stores it
 * in MMKV, asks the view model for config and master binding, sends security reports around the
 * bind step, and then publishes the key through accessKeyData.
 */
package com.norritro.pzds.business.splash

import app.mirevel.AppInitializer
import StringDecoder.StringDecoder
import com.mivono.data_core.share.CoreMMKV
import com.norritro.pzds.entity.AccessKey
import com.norritro.pzds.global.GlobalInstance
import com.norritro.pzds.helper.PermissionsHelper
import com.norritro.pzds.security.BytedanceSecurity
import tracker.PermissionReporter
import tracking.TrackerSession

class BindWechetSuccessHandler(
    private val model:SplashViewModel
):(AccessKey)->Any {
    override fun invoke(it:AccessKey):Any{
        GlobalInstance.updateAuthHeader(it.accessKey)
        with(AppInitializer){
            // updateUserId is called only when AppInitializer reports ready; otherwise it is
            // skipped.
            if(isReady()){
                updateUserId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
        CoreMMKV.mmkv.encode(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            it.accessKey
        )
        model.getConfig()
        // The code 3 report is sent before bindMasterIfNeedOf and the code 1 report after it.
        BytedanceSecurity.report(event=StringDecoder.decode(byteArrayOf(), byteArrayOf()),code=3)
        model.bindMasterIfNeedOf()
        BytedanceSecurity.report(event=StringDecoder.decode(byteArrayOf(), byteArrayOf()),code=1)
        // Report device info only when no tracking session token exists yet
        if(TrackerSession.getInstance().token==null){
            PermissionsHelper.instance.reportDeviceInfo()
        }
        PermissionReporter.setChannel("")
        // accessKeyData is set last, after the auth header and the stored key are in place.
        model.accessKeyData.value = it
        return it
    }

}
