package org.cocos2dx.javascript.bridge

import android.content.Intent
import android.os.Bundle
import com.mivono.base.ui.BaseApplication
import com.norritro.pzds.business.profile.PopupLogout
import com.norritro.pzds.business.splash.LoginFragment
import com.norritro.pzds.business.splash.SplashActivity
import com.norritro.pzds.global.GlobalInstance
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

    /** Asks in a popup over the game whether to log out; confirming opens the login page. */
    @JvmStatic
    fun openLogout(activity: AppActivity) {
        activity.navigateFragment(PopupLogout::class.java.name, { PopupLogout() })
    }
}
