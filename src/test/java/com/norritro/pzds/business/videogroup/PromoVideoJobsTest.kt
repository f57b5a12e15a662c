/*
 * Covers the promo video list that the splash view model pulls, the video page that plays the
 * cached video, and the install page. Each test uses the test backend with a registered account.
 * pull clears DataSet.simpleVideo and waits until the view model fills it again, so every call
 * sees a new result. cachedVideo marks that video as downloaded in MMKV and writes its file under
 * the cache directory, named by the URL's hash. Timed steps advance the main looper's clock with
 * idleFor instead of sleeping, so countdowns and progress move by exact amounts.
 */
package com.norritro.pzds.business.videogroup

import StringDecoder.StringDecoder
import android.content.Intent
import android.view.View
import com.mivono.data_core.share.CoreMMKV
import com.norritro.pzds.R
import com.norritro.pzds.business.market.DataSet
import com.norritro.pzds.business.market.video.VideoCacheManager
import com.norritro.pzds.business.splash.SplashActivity
import com.norritro.pzds.business.splash.SplashViewModel
import org.cocos2dx.javascript.bridge.EventHandler
import org.cocos2dx.javascript.startGameHost
import org.cocos2dx.javascript.waitFor
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import server.TestBackend
import java.io.File
import java.time.Duration
import android.os.Looper

/** The promo videos (J34, J35): the list pulled at start-up and cached, the video page and the fake install page. */
@RunWith(RobolectricTestRunner::class)
class PromoVideoJobsTest {

    private val backend = TestBackend.backend.also { TestBackend.registerAndUse() }

    private fun pull() {
        // Cleared first, so the wait below can't pass on an earlier pull's value.
        DataSet.simpleVideo = null
        SplashViewModel().pullFakeVideo()
        waitFor("video list") { DataSet.simpleVideo != null }
    }

    /**
     * Advances the main looper's clock by millis and runs what falls due; 0 runs only what is
     * already queued.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun thePulledVideoIsFetchedForTheCacheButTheHiddenMethodLeavesItUncached() {
        // The count before this test, so downloads made by earlier tests don't count.
        val fetched = backend.downloads("video/v1.mp4")
        pull()
        val video = DataSet.simpleVideo!!
        assertEquals(backend.url + "video/v1.mp4", video.url)
        // the download's request method is a hidden string the connection refuses; only the stream the downloader
        // closes afterwards fetches the file (by GET), unread: nothing is kept and the next pull fetches it again
        val settled = { n: Int -> backend.downloads("video/v1.mp4") == fetched + n && VideoCacheManager.cachingVideos.isEmpty() }
        // One more download than at the start, and no video still caching.
        waitFor("first fetch") { settled(1) }
        pull()
        waitFor("second fetch") { settled(2) }
        assertFalse(CoreMMKV.mmkv.decodeBool(VideoCacheManager.hashUrl(video.url), false))
    }

    /** A video as a finished download leaves it: its file in the cache and its flag set. */
    private fun cachedVideo(): File {
        pull()
        val key = VideoCacheManager.hashUrl(DataSet.simpleVideo!!.url)
        CoreMMKV.mmkv.encode(key, true)
        val name = key + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The player is only given the file's path, so sixteen zero bytes are enough content.
        return File(VideoCacheManager.localCacheDir, name).apply { writeBytes(ByteArray(16)) }
    }

    @Test
    fun theVideoPagePlaysTheCachedVideoAndItsInstallButtonOpensTheInstallPage() {
        val file = cachedVideo()
        val played = mutableListOf<DataSource>()
        // Each data source the player opens is recorded, and every media reports a 3000 ms length
        // with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(3000, 0) }
        val host = startGameHost()
        EventHandler.openFakeVideo(host)
        idleFor(0)
        val page = host.getCurrentFragment() as FakeVideoFragment
        // Only the cached file's path was played, so the page took the video from the cache rather
        // than its URL.
        assertEquals(listOf(DataSource.toDataSource(file.path)), played)
        assertTrue(page.binding.videoPlayer.isPlaying())
        assertTrue(Cocos2dxJavascriptJavaBridge.scripts.last().endsWith("false})"))

        // After the 3000 ms video the skip-and-install row is visible.
        idleFor(3000)
        assertEquals(View.VISIBLE, page.binding.llSkipInstall.visibility)
        page.binding.tvInstall.performClick()
        idleFor(1000)
        // One second after the click the progress lies between 500 and 1500, and four more seconds
        // reach the install page.
        assertTrue(page.binding.tvInstall.progress in 500..1500)
        idleFor(4000)
        assertTrue(host.getCurrentFragment() is FakeInstallFragment)

        // A second opening shows the skip row after the same 3000 ms, and skipping goes straight
        // to the install page.
        EventHandler.openFakeVideo(host)
        idleFor(3000)
        (host.getCurrentFragment() as FakeVideoFragment).binding.llSkipInstall.performClick()
        idleFor(0)
        assertTrue(host.getCurrentFragment() is FakeInstallFragment)
    }

    @Test
    fun theInstallPageInstallsThenRestartsTheAppOrGoesBackToTheGame() {
        val host = startGameHost()
        host.navigateFragment(FakeInstallFragment::class.java.name, { FakeInstallFragment() })
        idleFor(0)
        val install = (host.getCurrentFragment() as FakeInstallFragment).binding
        install.btInstall.performClick()
        // The status shows at once on the click, and both follow-up buttons appear after two
        // seconds.
        assertEquals(View.VISIBLE, install.tvStatus.visibility)
        idleFor(2000)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(install.btAgainInstall.visibility, install.btEnterGame2.visibility))

        // A value written just before must be gone after the click, showing that reinstalling
        // clears MMKV; the host then starts the splash.
        CoreMMKV.mmkv.encode("kept", true)
        install.btAgainInstall.performClick()
        assertFalse(CoreMMKV.mmkv.decodeBool("kept", false))
        val restart: Intent = shadowOf(host).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        idleFor(2000)
        // Two seconds later no page is left on top.
        assertNull(host.getCurrentFragment())

        host.navigateFragment(FakeInstallFragment::class.java.name, { FakeInstallFragment() })
        idleFor(0)
        // Back on a new install page closes it, leaving no page on top.
        host.onBackPressed()
        idleFor(0)
        assertNull(host.getCurrentFragment())
    }
}
