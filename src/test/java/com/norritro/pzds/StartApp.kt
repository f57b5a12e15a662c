/*
 * Walks a fresh install from SplashActivity to the game host as a user would. Host prepares the
 * device and supplies the clock, dialog and click helpers. StartApp loops: it follows started
 * activities, answers permission requests, dialogs, and the agreement and login pages by system
 * property, and saves a PNG of each new screen under target/. A screen is acted on only after it
 * stays the same for two rounds, and only once.
 */
package com.norritro.pzds

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.mivono.base.ui.NoBindActivity
import com.norritro.pzds.business.splash.LoginFragment
import com.norritro.pzds.business.splash.PopupAgreement
import com.norritro.pzds.business.splash.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import server.TestBackend

/** The host's side of a run: the server on loopback, the media the splash plays, WeChat on the device. */
object Host {
    const val WECHAT = "com.tencent.mm"

    fun prepare() {
        // The bare read initializes TestBackend before the splash makes its first request.
        TestBackend.backend
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Installs a package named WECHAT so that lookups of it on the device succeed.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = WECHAT })
    }

    /** Lets [ms] pass on the main thread's clock and in real time (the server answers meanwhile). */
    fun run(ms: Long = 500) = repeat((ms / 10).toInt()) {
        // Each step moves the main looper's clock 10 ms and sleeps 10 ms so background answers can
        // arrive; ms is cut to whole steps, so 805 gives 80 steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }

    /** Runs until [done] holds (the server's answers included), at most 10 s. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Each round is one 10 ms step, and the limit is real time, so a done that never holds
        // ends after about 10 s.
        while (!done() && System.currentTimeMillis() < end) run(10)
    }

    fun dialog(): AlertDialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? AlertDialog

    /**
     * Throws if no AlertDialog is showing, since dialog() is then null.
     */
    fun answer(yes: Boolean) = dialog()!!.getButton(if (yes) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()

    fun Activity.click(id: Int) = findViewById<View>(id).performClick()
}

/**
 * The README's start: the launcher from a fresh install, answered as a user would (system properties
 * start.agree, start.reregister, start.login, start.permissions), a screenshot of each screen in target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartApp {
    /**
     * True unless the property start.<name> equals the no word, so an unset property counts as
     * yes; start.agree=no alone refuses the agreement.
     */
    private fun yes(name: String, no: String) = System.getProperty("start.$name") != no
    private var shots = 0

    private fun shot(activity: Activity, dialog: Dialog?, screen: String) {
        val v = activity.window.decorView
        // Bitmap.createBitmap refuses a zero size, so a window not yet laid out still gets a 1x1
        // bitmap.
        val bmp = Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        v.draw(canvas)
        dialog?.window?.decorView?.let { d ->
            canvas.translate((v.width - d.width) / 2f, (v.height - d.height) / 2f)
            d.draw(canvas)
        }
        val file = File("target/start-${++shots}-$screen.png")
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] screen: $screen -> ${file.path}")
    }

    @Test
    fun start(): Unit = with(Host) {
        prepare()
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var last = ""
        val answered = HashSet<Any>()
        repeat(60) {
            run(800)
            shadowOf(activity).nextStartedActivity?.let {
                // The next activity is built from the started intent, so the walk continues in it.
                activity = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
            }
            // answered.add returns false for a request already seen, so each permission request is
            // answered once; 0 and -1 are the granted and denied results.
            shadowOf(activity).lastRequestedPermission?.takeIf(answered::add)?.let { asked ->
                val grant = yes("permissions", "deny")
                if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    IntArray(asked.requestedPermissions.size) { if (grant) 0 else -1 })
            }
            val page = (activity as? NoBindActivity)?.getCurrentFragment()
            val dialog = dialog()
            val screen = listOfNotNull(activity.javaClass.simpleName, page?.javaClass?.simpleName, dialog?.let { "Dialog" })
                .joinToString("+")
            // run here is the standard scope function, not Host.run. A changed screen is only
            // recorded here, and acted on next round if it holds.
            if (screen != last) return@repeat run { last = screen }
            // The same set keeps screen names, so each screen is answered once.
            if (!answered.add(screen)) return@repeat
            shot(activity, dialog, screen)
            // Any activity other than SplashActivity ends the walk as success.
            if (activity !is SplashActivity) return println("[start] reached the game host")
            try {
                when {
                    dialog != null -> answer(yes("reregister", "no"))
                    page is PopupAgreement -> activity.click(if (yes("agree", "no")) R.id.tv_enter else R.id.tv_disagree)
                    page is LoginFragment -> activity.click(if (yes("login", "close")) R.id.btn_login else R.id.btn_close)
                }
            } catch (e: Throwable) {
                return println("[start] the app ended: $e")
            }
        }
        println("[start] stopped on $last")
    }
}
