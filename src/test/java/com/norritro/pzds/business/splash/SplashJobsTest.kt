/*
 * Runs the splash activity from launch to the game host, with Host preparing the environment
 * before each test and driving the main looper and dialogs. launch builds and sets up the splash,
 * then lets pending work run. returning writes the agreement flag, the auth key and an optional
 * user before launch, so the splash starts from that state. entered peeks at the next started
 * activity without consuming it, so a test can ask it repeatedly. The tests cover a fresh start, a
 * returning user, an expired key, refusing the agreement, the music and the login button.
 */
package com.norritro.pzds.business.splash

import android.media.MediaPlayer
import android.widget.TextView
import app.util.AppUtils
import com.norritro.pzds.Host
import com.norritro.pzds.Host.click
import com.norritro.pzds.R
import com.norritro.pzds.entity.User
import com.norritro.pzds.global.GlobalInstance
import deviceid.IdProvider
import metasec.SdkBridge
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import server.TestBackend

/**
 * The start as the launcher runs it. The hidden flags all hold (isFlagMatchThree() among them), so after the
 * agreement the splash fetches the promo videos and opens the login page at once; registration and config follow
 * only the server's 401 (no or an unknown access key) through the re-register dialog.
 */
@RunWith(RobolectricTestRunner::class)
class SplashJobsTest {

    @Before
    fun host() = Host.prepare()

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { Host.run() }

    /**
     * peekNextStartedActivity leaves the intent queued, unlike nextStartedActivity, so later
     * checks still see it.
     */
    private fun SplashActivity.entered() = shadowOf(this).peekNextStartedActivity()?.component?.className == AppActivity::class.java.name

    /** What an earlier session left: the agreement accepted, [key] sent, [user] the signed-in user. */
    private fun returning(key: String, user: User?) {
        AppUtils.saveAgreementAccepted()
        GlobalInstance.updateAuthHeader(key)
        user?.save()
        // The current user is loaded after the save, so it can pick up the user written just
        // before.
        GlobalInstance.loadCurrentUser()
    }

    @Test
    fun aFreshStartAsksForTheAgreementThenRegistersFetchesTheConfigAndEntersTheGame() {
        ReflectionHelpers.getStaticField<MutableMap<String, SdkBridge>>(SdkBridge::class.java, "INSTANCES").clear()   // a new process: no MetaSec yet
        val splash = launch()
        assertTrue(splash.getCurrentFragment() is PopupAgreement)
        splash.click(R.id.tv_enter)
        assertTrue(AppUtils.isAgreementAccepted())
        // 100 ms of looper time lets the accepted agreement lead to the login page.
        Host.run(100)
        assertTrue(splash.getCurrentFragment() is LoginFragment)
        Host.until { Host.dialog() != null }
        // Answering yes to the re-register dialog registers the device; the user is set once
        // registration and config have answered.
        Host.answer(yes = true)
        Host.until { GlobalInstance.currentUser != null }
        val key = GlobalInstance.authHeader!!
        // The session ID is the key's part after its last hyphen, and the user's ID must equal it
        // as text.
        assertEquals(key.substringAfterLast('-'), GlobalInstance.sessionId)
        assertTrue(GlobalInstance.commonConfig!!.marketReview)
        assertEquals(GlobalInstance.sessionId, GlobalInstance.currentUser!!.id.toString())
        assertTrue(splash.entered())
        // MetaSec is made with the device's ids, then handed them again once the registration answers
        val ids = "session=${IdProvider.fetchSessionId()} device=${IdProvider.fetchDeviceId()}"
        // ids is built from the same providers, so exactly two log lines must end with it.
        assertEquals(2, ShadowLog.getLogsForTag("MetaSec").count { it.msg.endsWith(ids) })
    }

    @Test
    fun theSplashMusicPlaysAgainWhenTheUserComesBack() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The player sits behind a lazy delegate, read by reflection from the bgmPlayer$delegate
        // field; value creates it if needed.
        val music = ReflectionHelpers.getField<Lazy<MediaPlayer>>(splash.get(), "bgmPlayer\$delegate").value
        shadowOf(music).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)   // as a device's player
        assertTrue(music.isPlaying)
        // Stopping the activity pauses the music, and restarting and resuming it plays the music
        // again.
        splash.pause().stop()
        assertFalse(music.isPlaying)
        splash.restart().start().resume()
        assertTrue(music.isPlaying)
    }

    @Test
    fun refusingTheAgreementEndsTheApp() {
        val splash = launch()
        // killSelf asks for the ActivityManager by a hidden service name, gets null and fails its cast: the app crashes
        assertThrows(NullPointerException::class.java) { splash.click(R.id.tv_disagree) }
        // After the crash nothing else follows: the agreement stays unaccepted, no dialog shows
        // and the game is not entered.
        Host.run()
        assertFalse(AppUtils.isAgreementAccepted())
        assertNull(Host.dialog())
        assertFalse(splash.entered())
    }

    @Test
    fun aReturningUserWithATokenSkipsRegistrationAndEntersTheGame() {
        val key = TestBackend.registerAndUse()
        // The stored user's id is the numeric tail of the server-issued key.
        returning(key, User(id = key.substringAfterLast('-').toInt(), accessKey = key, wxCode = "union-1"))
        val splash = launch()
        // One second of looper time lets the splash pass straight through without any register
        // dialog.
        Host.run(1000)
        assertNull(Host.dialog())
        assertEquals(key, GlobalInstance.authHeader)
        assertTrue(splash.entered())
    }

    @Test
    fun anExpiredTokenAsksToRegisterTheDeviceAgain() {
        // expired-1 is not a key the backend issued, and no user is stored.
        returning("expired-1", null)
        val splash = launch()
        Host.until { Host.dialog() != null }
        val message = Host.dialog()!!.findViewById<TextView>(android.R.id.message)!!.text
        // The dialog must show the unbind-device tips string.
        assertEquals(splash.getString(R.string.unbind_device_tips), message.toString())
        assertFalse(splash.entered())
        Host.answer(yes = true)
        Host.until { splash.entered() }
        // Registering again replaces the unknown key with a new one.
        assertNotEquals("expired-1", GlobalInstance.authHeader)
        assertTrue(splash.entered())
    }

    @Test
    fun weChatLoginLandsOnTheGameAndNeedsWeChat() {
        // A valid key but no stored user makes the splash stop on the login page.
        returning(TestBackend.registerAndUse(), null)
        val splash = launch()
        val login = splash.getCurrentFragment() as LoginFragment
        // Removing the package named by Host.WECHAT makes the login button refuse with one toast
        // and stay on the login page.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).removePackage(Host.WECHAT)
        val toasts = ShadowToast.shownToastCount()
        login.binding.btnLogin.performClick()
        Host.run(1500)
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertFalse(splash.entered())

        // Host.prepare runs again before the second click, which then enters the game and sends
        // one script to the game bridge.
        Host.prepare()
        val scripts = Cocos2dxJavascriptJavaBridge.scripts.size
        login.binding.btnLogin.performClick()
        Host.run(1500)
        assertTrue(splash.entered())
        assertEquals(scripts + 1, Cocos2dxJavascriptJavaBridge.scripts.size)
    }
}
