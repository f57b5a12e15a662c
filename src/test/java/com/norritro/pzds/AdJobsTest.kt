/*
 * Runs each ad placement end to end under Robolectric. The cold-start splash is driven as
 * SplashActivity receives a remote config. The resume splash, rewarded video, interstitial and
 * native ad are driven as EventHandler opens them on AppActivity. Tests wait on views, dialogs,
 * toasts or the scripts sent through Cocos2dxJavascriptJavaBridge, and move the main looper's
 * clock by CAdSplashData.SHOW_MILLIS where a splash must time out.
 */
package com.norritro.pzds

import StringDecoder.StringDecoder
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.coohua.adsdkgroup.model.splash.CAdSplashData
import com.norritro.pzds.business.profile.ProfileRepository
import com.norritro.pzds.business.splash.GetConfigSuccessHandler
import com.norritro.pzds.business.splash.HotSplashFragment
import com.norritro.pzds.business.splash.LoginFragment
import com.norritro.pzds.business.splash.SplashActivity
import com.norritro.pzds.entity.AndroidAdConf
import com.norritro.pzds.entity.CommonConfig
import com.norritro.pzds.global.GlobalInstance
import profile.GetUserMessageUseCase
import java.time.Duration
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.bridge.EventHandler
import org.cocos2dx.javascript.waitFor
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import server.TestBackend
import server.await
import server.right

/** The ad jobs as the splash and the game start them, against the ad SDK and server stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    /**
     * A getter, so each use reads the main looper's shadow afresh; idleFor moves Robolectric's
     * clock, not real time.
     */
    private val main get() = shadowOf(Looper.getMainLooper())
    /**
     * One ad id per placement; tests vary it with copy, as the failing splash does with splash =
     * 0.
     */
    private val ads = AndroidAdConf(banner = 1001173, insert = 1001175, rewardVideo = 1001170, splash = 1001179)

    @Before
    fun setUp() {
        // Each test runs as a newly registered user whose key is used for its requests.
        TestBackend.registerAndUse()
        // Every media file then reports a 1000 ms duration and no preparation delay, so players
        // the splash starts can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    /** The splash as the remote config reaches it (through the config fetch's success handler). */
    private fun splashWith(adConf: AndroidAdConf?) = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        .also { GetConfigSuccessHandler(it.viewModel())(CommonConfig(marketReview = true, androidAdConf = adConf)) }

    private fun game(adConf: AndroidAdConf?): AppActivity {
        // Set before buildActivity, so the config is already in place when the game host's setup
        // runs.
        GlobalInstance.commonConfig = CommonConfig(marketReview = true, androidAdConf = adConf)
        return Robolectric.buildActivity(AppActivity::class.java).setup().get()
    }

    @Test
    fun theColdStartSplashAdShowsThenGoesHome() {
        val splash = splashWith(ads)
        // The splash ad counts as shown once the container holds a view, and the home page must
        // not have replaced it yet.
        waitFor { splash.findViewById<FrameLayout>(R.id.ad_container).childCount > 0 }
        assertFalse(splash.getCurrentFragment() is LoginFragment)
        main.idleFor(Duration.ofMillis(CAdSplashData.SHOW_MILLIS))
        assertTrue(splash.getCurrentFragment() is LoginFragment)
    }

    @Test
    fun aSplashAdThatFailsGoesHome() {
        // With a splash id of 0 the container stays empty and the splash goes straight on to
        // LoginFragment.
        val splash = splashWith(ads.copy(splash = 0))
        waitFor { splash.getCurrentFragment() is LoginFragment }
        assertEquals(0, splash.findViewById<FrameLayout>(R.id.ad_container).childCount)
    }

    @Test
    fun withoutAnAdConfigTheSplashToastsAndGoesHome() {
        val splash = splashWith(null)
        waitFor { ShadowToast.shownToastCount() > 0 }
        // The toast text is compared with StringDecoder's result rather than a literal.
        assertEquals(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ShadowToast.getTextOfLatestToast())
        waitFor { splash.getCurrentFragment() is LoginFragment }
    }

    @Test
    fun theResumeSplashShowsItsAdOverTheGameAndCloses() {
        val game = game(ads)
        EventHandler.showHotSplash(game)
        // Exactly one child in the fragment's frame means the ad view has been added.
        waitFor { (game.getCurrentFragment() as? HotSplashFragment)?.binding?.frameLayout?.childCount == 1 }
        // a click on the ad opens it and leaves the splash up; its time over closes it
        val ad = (game.getCurrentFragment() as HotSplashFragment).binding.frameLayout.getChildAt(0) as ViewGroup
        // The click goes to the first view inside the ad's own group, and idling lets its handling
        // run before the check.
        ad.getChildAt(0).performClick()
        main.idle()
        assertTrue(game.getCurrentFragment() is HotSplashFragment)
        main.idleFor(Duration.ofMillis(CAdSplashData.SHOW_MILLIS))
        // After the show time no fragment is current, so the splash has removed itself and the
        // game is uncovered.
        assertNull(game.getCurrentFragment())
    }

    @Test
    fun aRewardedVideoIsCreditedByTheServerAndHandedToTheGame() {
        val game = game(ads)
        EventHandler.showRewardVideo(game, "game", 1, "", "onReward")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Pressing the AlertDialog's positive button lets the video go ahead, after which the
        // onReward callback is awaited.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { Cocos2dxJavascriptJavaBridge.scripts.lastOrNull()?.startsWith("onReward(") == true }
        val user = GetUserMessageUseCase(ProfileRepository.Share.repository).await(Unit).right().userData!!
        assertTrue(user.amount!! > 0)
        // The script handed to the game carries, as its "saving" field, the balance the profile
        // now reports.
        assertTrue(Cocos2dxJavascriptJavaBridge.scripts.last().contains("\"saving\":${user.amount}"))
    }

    @Test
    fun anInterstitialShowsOverTheGameAndClosesBackToIt() {
        val game = game(ads)
        EventHandler.showInsertAd(game, "game", 1, "onAdClosed")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val screen = ShadowDialog.getLatestDialog()
        // Backing out closes the interstitial, and the game is then told with onAdClosed(true).
        screen.onBackPressed()
        main.idle()
        assertFalse(screen.isShowing)
        assertEquals("onAdClosed(true)", Cocos2dxJavascriptJavaBridge.scripts.last())
    }

    @Test
    fun aNativeAdShowsAtTheFootOfTheGameAndItsCloseTakesItAway() {
        val game = game(ads)
        val content = game.findViewById<FrameLayout>(android.R.id.content)
        EventHandler.showNativeAd(game, "game", 1, "onAdClosed")
        waitFor { content.findViewById<TextView>(R.id.title_service)?.text?.isNotEmpty() == true }
        content.findViewById<View>(R.id.iv_close).performClick()
        // The close click removes the whole ad container from the content view at once, with no
        // idling.
        assertNull(content.findViewById(R.id.ad_container))
        assertEquals("onAdClosed(true)", Cocos2dxJavascriptJavaBridge.scripts.last())
    }
}
