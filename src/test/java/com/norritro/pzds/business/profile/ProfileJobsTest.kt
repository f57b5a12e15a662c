package com.norritro.pzds.business.profile

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.fragment.app.Fragment
import app.util.AppUtils
import com.mivono.data_core.exceptions.ClientException
import com.norritro.pzds.business.invite.FillCodeFragment
import com.norritro.pzds.common.component.WebActivity
import com.norritro.pzds.common.component.WebFragment
import com.norritro.pzds.global.GlobalInstance
import dalriTia.GetUserMessageUseCase
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.bridge.EventHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.TestBackend
import server.await
import server.left

/** Waits (up to 10 s, running the main looper) for [value] to give something. */
fun <T : Any> until(value: () -> T?): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(5)
    }
    throw AssertionError("timed out")
}

inline fun <reified F : Fragment> AppActivity.page(): F = until { getCurrentFragment() as? F }

/** A new account on the server, signed in, and the game's host running: its access key and the host. */
fun signedInHost(): Pair<String, AppActivity> {
    val key = TestBackend.registerAndUse()
    GlobalInstance.updateAuthHeader(key)
    return key to Robolectric.buildActivity(AppActivity::class.java).setup().get()
}

/** The pages around the profile on the game's host, as the profile opens them: about, cancellation, logout, inviter code. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val signedIn = signedInHost()
    private val key = signedIn.first
    private val host = signedIn.second

    private inline fun <reified F : Fragment> open(noinline page: () -> F): F {
        host.navigateFragment(F::class.java.name, page)
        return host.page()
    }

    @Test
    fun aboutOpensTheAgreementAndTheTaskPageOpensItsWebActivity() {
        val about = open { AboutFragment() }
        val text = about.binding.titleText.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(about.binding.titleText)
        assertTrue(shadowOf(host.page<WebFragment>().binding.webView).lastLoadedUrl != null)

        AppUtils.openWebActivity(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertTrue(shadowOf(until { web.getCurrentFragment() as? WebFragment }.binding.webView).lastLoadedUrl != null)
    }

    @Test
    fun cancellationDeletesTheAccountAndLogsOut() {
        open { UnregisteredFragment("") }.binding.submit.performClick()
        until { ShadowToast.getTextOfLatestToast() }
        assertEquals(null, GlobalInstance.authHeader)
        TestBackend.useKey(key)
        val refused = GetUserMessageUseCase(ProfileRepository.Share.repository).await(Unit).left()
        assertEquals(401, (refused as ClientException).code)
    }

    @Test
    fun anUnknownAccountCannotCancelAndStays() {
        TestBackend.useKey("0-0")
        val page = open { UnregisteredFragment("") }
        page.binding.submit.performClick()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(page, host.getCurrentFragment())
        assertEquals(key, GlobalInstance.authHeader)
    }

    @Test
    fun logoutAsksThenReturnsToLoginAsANewAccount() {
        EventHandler.openLogout(host)
        host.page<PopupLogout>().binding.cancelButton.performClick()
        until { if (host.getCurrentFragment() == null) Unit else null }
        assertEquals(key, GlobalInstance.authHeader)

        EventHandler.openLogout(host)
        host.page<PopupLogout>().binding.confirmButton.performClick()
        // the login page, opened to log in again, registers the device anew
        until { GlobalInstance.authHeader?.takeIf { it != key } }
    }

    @Test
    fun anEmptyInviterCodeIsRefusedOnThePage() {
        val fill = open { FillCodeFragment() }
        fill.binding.confirmBtn.performClick()
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(fill, host.getCurrentFragment())
    }
}
