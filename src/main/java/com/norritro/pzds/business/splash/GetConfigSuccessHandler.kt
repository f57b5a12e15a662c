/*
 * On a successful config fetch, caches the config in MMKV under its class name, sets it as the
 * global config and publishes it through configData.
 */
package com.norritro.pzds.business.splash

import com.mivono.data_core.share.CoreMMKV
import com.norritro.pzds.entity.CommonConfig
import com.norritro.pzds.global.GlobalInstance

class GetConfigSuccessHandler(private val model:SplashViewModel):(CommonConfig)->Any {
    override fun invoke(config:CommonConfig):Any{
        CoreMMKV.mmkv.encode(CommonConfig::class.java.name, config)
        GlobalInstance.commonConfig = config
        model.configData.value = config
        return config
    }
}
