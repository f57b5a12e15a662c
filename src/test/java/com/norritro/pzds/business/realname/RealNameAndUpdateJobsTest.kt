/*
 * Drives the real-name check and the version check on a running game host, with a newly registered
 * account for each test. The real-name tests have the event handler ask for the check and wait
 * until the host's lifecycle scope has no running children. They then read which tips or form page
 * is on top. verifiedAs first tells the server an ID number for the account. The update tests
 * publish a release on the backend, run checkVersion, and wait for a toast or an update overlay.
 */
package com.norritro.pzds.business.realname

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.norritro.pzds.R
import com.norritro.pzds.business.update.OverlayUpdate
import com.norritro.pzds.business.update.OverlayUpdateMust
import com.norritro.pzds.common.service.CommonApi
import org.cocos2dx.javascript.bridge.EventHandler
import org.cocos2dx.javascript.startGameHost
import org.cocos2dx.javascript.waitFor
import app.effects.IdCardValidator
import kotlinx.coroutines.job
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.TestBackend

/** Real-name check and verification (J31, J32) and the version update (J33), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RealNameAndUpdateJobsTest {

    private val host = startGameHost().also { TestBackend.registerAndUse() }

    /**
     * Returns the top fragment as P, or null when none is on top or it is another type, so tests
     * can poll for a page.
     */
    private inline fun <reified P> page(): P? = host.getCurrentFragment() as? P

    /** The server learns the account's ID number as a verification host would be told it. */
    private fun verifiedAs(id: String) =
        CommonApi.CommonService.instance.postBody(RequestBody.create(null, "{\"id\":\"$id\"}"), TestBackend.backend.url)
            .execute().body()!!

    private fun askedAndAnswered(ask: () -> Unit) {
        ask()
        // The answer counts as handled once no child job remains in the host's lifecycle scope.
        waitFor("answer") { host.lifecycleScope.coroutineContext.job.children.none() }
    }

    @Test
    fun anUnverifiedPlayerGetsTheIntroThenTheFormWhichRefusesABadIdAndSendsAGoodOne() {
        askedAndAnswered { EventHandler.queryNeedRealName(host) }
        page<RealNameMinorTips>()!!.binding.confirmButton.performClick()
        waitFor("form") { page<RealNameCommitFragment>() != null }
        val form = page<RealNameCommitFragment>()!!.binding
        // In this form's bindings, idInput takes the name and nameInput takes the ID number.
        form.idInput.setText("张三")
        form.nameInput.setText("123456789012345678")
        form.titleText.performClick()
        // The invalid number leaves the title clickable, so no request was started.
        assertTrue(form.titleText.isClickable)

        // This number has a valid birth date and check character; the validator test accepts it
        // with a lower-case x.
        form.nameInput.setText("11010519491231002X")
        form.titleText.performClick()
        // the form's keys are hidden strings, one key: the body keeps only the app id, so the server finds no ID number
        waitFor("server's answer") { ShadowToast.getTextOfLatestToast() == "身份证号码不正确" }
        assertFalse(form.titleText.isClickable)
    }

    @Test
    fun aVerifiedMinorIsToldToStopAndAnAdultIsToldOnceItIsDone() {
        // The recorded number has a 2015 birth date, so the account counts as a minor.
        assertEquals(true, verifiedAs("110105201501010017").success)
        askedAndAnswered { EventHandler.queryNeedRealName(host) }
        assertEquals("#888888", page<RealNameTips>()!!.binding.contentText.text.toString())
        // its confirm ends the app: the ActivityManager asked for by a hidden service name is null, the app crashes
        val confirm = page<RealNameTips>()!!.binding.root.findViewById<View>(R.id.confirm_button)
        assertThrows(NullPointerException::class.java) { confirm.performClick() }

        // The tips are closed so the next query's page is the one found on top.
        page<RealNameTips>()!!.close()
        // Re-verifying with a 1949 birth date brings the finish tips; once they are confirmed, a
        // further query opens no page.
        verifiedAs("11010519491231002X")
        askedAndAnswered { EventHandler.queryNeedRealName(host) }
        page<RealNameFinishTips>()!!.binding.confirmButton.performClick()
        askedAndAnswered { EventHandler.queryNeedRealName(host) }
        assertNull(host.getCurrentFragment())
    }

    @Test
    fun idNumbersNeedAnExistingBirthDateAndTheirCheckCharacter() {
        // A lower-case x counts as the check character and a 15-digit number passes; a wrong check
        // digit, a 30 February birth date and a 17-digit number fail.
        assertTrue(IdCardValidator.isValidIdCard("11010519491231002x"))
        assertTrue(IdCardValidator.isValidIdCard("110105491231002"))
        assertFalse(IdCardValidator.isValidIdCard("110105194912310021"))
        assertFalse(IdCardValidator.isValidIdCard("110105194902300028"))
        assertFalse(IdCardValidator.isValidIdCard("11010519491231002"))
    }

    private fun checkVersion(manual: Boolean, release: Triple<Int, String, Boolean>, answered: () -> Boolean) {
        // The triple's parts go to publish in order; these tests use them as version code, version
        // name and forced flag.
        TestBackend.backend.publish(release.first, release.second, release.third)
        host.checkVersion(manual)
        waitFor("version", answered)
    }

    @Test
    fun aCurrentVersionOnlyShowsItsNoteAndAForcedOneOpensTheForcedUpdate() {
        // A manual check against code 1 only toasts that the app is current and opens no overlay.
        checkVersion(true, Triple(1, "1.0.0", false)) { ShadowToast.getTextOfLatestToast() == "已是最新版本" }
        assertNull(host.getCurrentFragment())

        // An automatic check against a forced release with code 3 opens the must-update overlay.
        checkVersion(false, Triple(3, "1.2.0", true)) { page<OverlayUpdateMust>() != null }
    }

    @Test
    fun anOptionalUpdateShowsTheVersionAndItsDownloadIsRefusedForTheHiddenFileName() {
        checkVersion(false, Triple(2, "1.1.0", false)) { page<OverlayUpdate>() != null }
        val update = page<OverlayUpdate>()!!.binding
        // The overlay shows the version name in messageText and the release note in percentText.
        assertEquals("1.1.0" to "修复问题，提升体验", update.messageText.text.toString() to update.percentText.text.toString())
        update.iconImage.performClick()
        // Tapping the icon starts the download and disables the icon.
        assertFalse(update.iconImage.isEnabled)
        // the name's delimiter is hidden: the whole address is the file name, a path into folders that don't exist;
        // Aria refuses it and reports the failure without a task, which the page's Aria listener can't take
        assertThrows(NullPointerException::class.java) { waitFor("Aria's failure") { false } }
        // The refused download starts no activity afterwards.
        assertNull(shadowOf(host.application).nextStartedActivity)
    }
}
