/*
 * Sets up the application: default pull-to-refresh header and footer, a lifecycle tracker that
 * starts or stops the splash heartbeat as the app enters or leaves the foreground, and a companion
 * holding the application instance plus lazily loaded drawables and a bitmap. The instance is
 * assigned in onCreate, and the lazy companion values read it, so none of them may be touched
 * before onCreate has run.
 */
package com.norritro.pzds.application

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.helper.NetHelper
import com.norritro.pzds.R
import com.norritro.pzds.business.splash.SplashActivity
import com.norritro.pzds.common.utils.LogM
import com.norritro.pzds.global.GlobalInstance
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import lifecycle.ActivityLifecycleTracker

class App : BaseApplication() {

    companion object {
        /**
         * Assigned in onCreate; any read before that throws UninitializedPropertyAccessException,
         * including the first access of the lazy values below.
         */
        lateinit var instance: App

        var logging = false
        var agreed = false
        var adult = false

        val panel: Drawable? by lazy { ContextCompat.getDrawable(
            instance, R.mipmap.panel,
        ) }

        val panel2: Drawable? by lazy { ContextCompat.getDrawable(
            instance, R.mipmap.panel2,
        ) }

        /**
         * One flag drives both the local log level and the network log switch, keeping the two in
         * step.
         */
        fun setLogEnabled(enable: Boolean) {
            LogM.resolveLevel(enable)
            NetHelper.setLogSwitch(enable)
        }

        val globalBitmap: Bitmap by lazy { BitmapFactory.decodeResource(instance.resources, R.mipmap.global_bitmap) }
    }

    /**
     * Starts at 1 and flips between 1 (foreground) and 0 (background) as the tracker reports
     * transitions.
     */
    var foregroundState: Int? = 1

    init {
        // Runs during construction, before onCreate, so these defaults are registered before any
        // SmartRefreshLayout can be inflated.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.colorPrimary)
            MaterialHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            BallPulseFooter(context)
        }
        registerActivityLifecycleCallbacks(
            ActivityLifecycleTracker(object : ActivityLifecycleTracker.ForegroundListener {
                // Heartbeat start and stop follow the foreground state, so it runs only while an
                // activity of the app is visible.
                override fun onForeground() {
                    foregroundState = 1
                    SplashActivity.startHeartbeat()
                }

                override fun onBackground() {
                    foregroundState = 0
                    SplashActivity.stopHeartbeat()
                }
            }),
        )
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        lifecycle.addObserver(GlobalInstance)
    }

    override fun isDebug(): Boolean {
        return false
    }

    var pendingMode: Int = -1

}
