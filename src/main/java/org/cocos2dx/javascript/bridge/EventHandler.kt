package org.cocos2dx.javascript.bridge

import android.content.Intent
import android.os.Bundle
import app.params.DeviceParams
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.helper.GsonHelper
import com.norritro.pzds.business.splash.LoginFragment
import com.norritro.pzds.business.splash.SplashActivity
import com.norritro.pzds.global.GlobalInstance
import com.norritro.pzds.helper.PermissionsHelper
import notification.RemoteNotifier
import org.cocos2dx.javascript.AppActivity

/** What the game's scripts call in the app. */
object EventHandler {

    /** Ends the session: the account is forgotten and the login page opens over the game, registering anew. */
    @JvmStatic
    fun logout(activity: AppActivity) {
        GlobalInstance.logout()
        activity.navigateFragment(
            LoginFragment::class.java.name,
            { LoginFragment() },
            Bundle().apply { putBoolean(LoginFragment.argumentKey, true) }
        )
    }

    /** Empties the app's cache folder; [restart] then starts the app again from its splash. */
    @JvmStatic
    fun clearCache(restart: Boolean) {
        val context = BaseApplication.context
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        if (restart) {
            context.startActivity(
                Intent(context, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    /** Puts up the ongoing notification that brings the game back, as [notificationId] on channel [channelId]. */
    @JvmStatic
    fun showNotification(activity: AppActivity, channelId: String?, notificationId: Int) {
        RemoteNotifier.buildViews(activity, channelId, notificationId)
    }

    /** The device's and the app's parameters for the game, as JSON. */
    @JvmStatic
    fun getDeviceParams(): String? = GsonHelper.toJson(DeviceParams().collectAll().toMap())

    /** Asks for an auth token; the game's function [callback] gets it ("" without WeChat). */
    @JvmStatic
    fun requestAuthorization(activity: AppActivity, callback: String) {
        PermissionsHelper.instance.requestAuthorization(activity) { NativeCallCocosBridge.CallbackFunction(callback).callback(it) }
    }
}
