/*
 * Tests the market shell: MarketNewActivity's tabs and the article, avatar, wallpaper, about,
 * settings and feedback screens its pages open. Each is checked by what it leaves behind, such as
 * the shown fragment, a toast, a dialog, a file broadcast or a stored switch. Activities get their
 * extra under the StringDecoder key, dialogs are answered by button label, and saved pictures are
 * found through the broadcasts the app sends.
 */
package com.norritro.pzds.business.market.fakeshell

import StringDecoder.StringDecoder
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.mivono.data_core.share.CoreMMKV
import com.norritro.pzds.R
import com.norritro.pzds.common.glide.GlideConfiguration
import java.io.File
import org.cocos2dx.javascript.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Robolectric's legacy graphics open no file descriptor through ImageDecoder on SDK 35: a file is decoded from its bytes. */
@Implements(className = "android.graphics.ImageDecoder\$FileSource", isInAndroidSdk = false)
class ShadowFileSource {
    @RealObject
    lateinit var source: Any

    @Implementation
    fun createImageDecoder(preferAnimation: Boolean): ImageDecoder = ReflectionHelpers.callInstanceMethod(
        ImageDecoder.createSource(ReflectionHelpers.getField<File>(source, "mFile").readBytes()), "createImageDecoder",
        ClassParameter.from(Boolean::class.javaPrimitiveType, preferAnimation)
    )
}

/** The market shell's jobs, from MarketNewActivity and the intents its pages build. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFileSource::class])
class MarketShellTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val hidden = StringDecoder.decode(byteArrayOf(), byteArrayOf())   // every hidden name: key, permission, label
    /**
     * lazy, so the shell activity is built on first use and only by tests that touch it.
     */
    private val shell by lazy { Robolectric.buildActivity(MarketNewActivity::class.java).setup().get() }

    /**
     * With the default of 0 it runs only what is already due and moves no time.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun shown(): Fragment =
        (shell.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment).childFragmentManager.fragments.single()

    private fun tab(icon: Int): Fragment {
        shell.findViewById<View>(icon).performClick()
        idle()
        return shown()
    }

    private fun <T : Activity> start(type: Class<T>, extra: String): T =
        Robolectric.buildActivity(type, Intent(app, type).putExtra(hidden, extra)).setup().get()

    /** A picture on disk, named as the pages' image URLs are. */
    private fun picture(): String = File(app.cacheDir, "p.png").also { file ->
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    /** Presses the dialog's button labelled [label]. */
    private fun Dialog.press(label: String) {
        // A depth-first search for the first Button whose text equals label; !! fails the test if
        // none matches.
        fun find(v: View): View? = if (v is Button && v.text == label) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(window!!.decorView)!!.performClick()
        idle()
    }

    /** The picture a page announced to the gallery, once its loading is done. */
    private fun saved(): File {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // The newest broadcast with a file Uri names the saved picture, and polling stops at
            // it or fails after 10 s of real time.
            shadowOf(app).broadcastIntents.lastOrNull { it.data?.scheme == "file" }?.let { return File(it.data!!.path!!) }
            assertTrue("nothing saved", System.currentTimeMillis() < deadline)
            idle()
            // The sleep gives background saves real time to finish between idles.
            Thread.sleep(10)
        }
    }

    @Test
    fun theShellOpensOnArticlesAndSwitchesTabs() {
        assertTrue(shown() is FirstFragment)
        assertTrue(tab(R.id.second_icon_layout) is SecondFragment)
        // The chosen tab's icon view reports a targetPosition of 1f.
        assertEquals(1f, shell.binding.secondIconLayout.root.targetPosition)
        assertTrue(tab(R.id.sixth_icon_layout) is SixthFragment)
        // the tab reached stays the navigation's current place
        assertEquals(R.id.marketSixthFragment, Navigation.findNavController(shell, R.id.mainNavHostFragment).currentDestination?.id)
        assertTrue(tab(R.id.third_icon_layout) is ThirdFragment)
        assertEquals(1f, shell.binding.thirdIconLayout.root.targetPosition)
        // Choosing another tab sets the previous tab's icon progress back to 0.
        assertEquals(0f, shell.binding.secondIconLayout.root.progress)
        assertTrue(tab(R.id.first_icon_layout) is FirstFragment)
    }

    @Test
    fun anArticleOpensItsDetailAndSavesAsALongPicture() {
        shadowOf(app).grantPermissions(hidden)
        val article = start(MarketImageCotActivity::class.java, "A short article.")  // all its extras share one key
        idle()
        assertEquals("A short article.", article.binding.layoutTop.tvTitle.text.toString())
        assertEquals("A short article.", article.binding.contentText.text.toString())

        article.binding.layoutTop.ivClose.performClick()
        // 300 ms lets the dialog the close button brings up appear before its button is pressed.
        idle(300)
        ShadowDialog.getLatestDialog().press(hidden)
        assertTrue(saved().length() > 0)
        assertEquals(hidden, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAvatarOpensItsPreviewAndSavesToTheGallery() {
        // Tearing Glide down makes its next use rebuild it with this test's app and the app's
        // module.
        Glide.tearDown()   // Glide starts with this test's app, as in a new process
        shadowOf(app).grantPermissions(hidden)
        // The file path is passed where the preview expects an image URL.
        SecondFragment.openImageDialog(tab(R.id.second_icon_layout) as SecondFragment, picture())
        ShadowDialog.getLatestDialog().press(hidden)
        assertTrue(saved().length() > 0)
        // Glide runs the app's module: the cropped preview is kept in the module's disk-cache folder
        waitFor { File(app.cacheDir, GlideConfiguration.diskCacheDirName).list().orEmpty().any { it.endsWith(".0") } }
    }

    @Test
    fun aWallpaperOpensFullScreenAndSavesToTheGallery() {
        shadowOf(app).grantPermissions(hidden)
        start(MarketImageActivity::class.java, picture()).findViewById<View>(R.id.save_button).performClick()
        assertTrue(saved().length() > 0)
    }

    @Test
    fun withoutStoragePermissionTheUserIsAskedAndARefusalSavesNothing() {
        val wallpaper = start(MarketImageActivity::class.java, picture())
        wallpaper.findViewById<View>(R.id.save_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button goes on to the system permission request, which is read back and
        // answered as denied.
        idle()
        val asked = shadowOf(wallpaper).lastRequestedPermission
        assertEquals(listOf(hidden), asked.requestedPermissions.toList())
        wallpaper.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle(1000)
        // A refusal must leave no broadcast at all, so nothing was announced as saved.
        assertTrue(shadowOf(app).broadcastIntents.isEmpty())
    }

    @Test
    fun theMinePageKeepsItsIdStoresItsSwitchAndCleansTheCache() {
        val id = (tab(R.id.third_icon_layout) as ThirdFragment).binding.tvUserId.text.toString()
        // Reopening the same tab must show the same id as before.
        val mine = tab(R.id.third_icon_layout) as ThirdFragment
        assertEquals(id, mine.binding.tvUserId.text.toString())

        mine.binding.layoutEntryFirst.performClick()
        // The about page is built from the intent the click started.
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, shadowOf(shell).nextStartedActivity).setup().get()
        assertEquals(hidden, about.binding.layoutTop.tvTitle.text.toString())

        mine.binding.switchOption.performClick()
        // The switch's state is written at once to MMKV under the StringDecoder key.
        assertTrue(CoreMMKV.mmkv.decodeBool(hidden, false))
        idle()
        assertEquals(hidden, ShadowToast.getTextOfLatestToast())

        mine.binding.layoutConfirm.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After confirming, a loading dialog shows and closes by itself within 1.5 s.
        idle()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        idle(1500)
        assertFalse(loading.isShowing)
    }

    @Test
    fun feedbackNeedsTextThenClosesAfterLoading() {
        val suggest = start(SuggestActivity::class.java, "Feedback")
        suggest.binding.submitButton.performClick()
        idle()
        // An empty submit only shows a toast and opens no dialog.
        assertEquals(hidden, ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())

        (suggest.binding.suggestionInput.getChildAt(0) as EditText).setText("good app")
        // With text in the EditText inside suggestionInput, submitting shows a dialog and the
        // activity finishes within 4 s.
        suggest.binding.submitButton.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idle(4000)
        assertTrue(suggest.isFinishing)
    }
}
