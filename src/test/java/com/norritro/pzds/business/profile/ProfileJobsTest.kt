/*
 * Provides the helpers the profile tests share: page waits for a fragment type to be on top of the
 * host, and signIn registers a server account and sets its key as the app's auth header. It also
 * tests the pages the profile leads to. Each test starts the game host and signs in first, then
 * opens a page through navigateFragment or the event handler. It checks the effect on the server,
 * the auth header or the top fragment. Server answers come off the main thread, so results are
 * polled with waitFor rather than read right after a click.
 */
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
import profile.GetUserMessageUseCase
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.bridge.EventHandler
import org.cocos2dx.javascript.startGameHost
import org.cocos2dx.javascript.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.TestBackend
import server.await
import server.left

/** The page on top of [host] once it is an [F]. */
inline fun <reified F : Fragment> page(host: AppActivity): F {
    // Polls until the top fragment is an F, using F's simple name as the wait's label, so the cast
    // below sees an F.
    waitFor(F::class.java.simpleName) { host.getCurrentFragment() is F }
    return host.getCurrentFragment() as F
}

/** A new account on the server, signed in as the app signs in (its access key), on the running game host. */
fun signIn(): String = TestBackend.registerAndUse().also { GlobalInstance.updateAuthHeader(it) }

/** The pages around the profile on the game's host, as the profile opens them: about, cancellation, logout, inviter code. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val host = startGameHost()
    private val key = signIn()

    private inline fun <reified F : Fragment> open(noinline factory: () -> F): F {
        // Navigates using F's class name and the given factory, then waits until that type is on
        // top.
        host.navigateFragment(F::class.java.name, factory)
        return page(host)
    }

    @Test
    fun aboutOpensTheAgreementAndTheTaskPageOpensItsWebActivity() {
        val about = open { AboutFragment() }
        val text = about.binding.titleText.text as Spanned
        // Clicks the first clickable span in the title, which must open a web page with a URL
        // loaded.
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(about.binding.titleText)
        assertNotNull(shadowOf(page<WebFragment>(host).binding.webView).lastLoadedUrl)

        // openWebActivity starts an activity instead of a fragment, so the started intent is read
        // from the host's shadow and the activity is built from it by hand.
        AppUtils.openWebActivity(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertNotNull(shadowOf((web.getCurrentFragment() as WebFragment).binding.webView).lastLoadedUrl)
    }

    @Test
    fun cancellationDeletesTheAccountAndLogsOut() {
        open { UnregisteredFragment("") }.binding.submit.performClick()
        // The toast marks the server's answer to the submit; after it the auth header must be
        // cleared.
        waitFor("toast") { ShadowToast.shownToastCount() > 0 }
        assertEquals(null, GlobalInstance.authHeader)
        // The old key is put back so the next request is made as the cancelled account, which the
        // server must refuse with 401.
        TestBackend.useKey(key)
        val refused = GetUserMessageUseCase(ProfileRepository.Share.repository).await(Unit).left()
        assertEquals(401, (refused as ClientException).code)
    }

    @Test
    fun anUnknownAccountCannotCancelAndStays() {
        // Requests now go out under an account the server doesn't know, while the app's auth
        // header still holds key.
        TestBackend.useKey("0-0")
        val page = open { UnregisteredFragment("") }
        page.binding.submit.performClick()
        // A refusal gives nothing to wait for, so the main looper is idled 50 times with 10 ms
        // pauses, about half a second, before checking that nothing changed.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(page, host.getCurrentFragment())
        assertEquals(key, GlobalInstance.authHeader)
    }

    @Test
    fun logoutAsksThenReturnsToLoginAsANewAccount() {
        EventHandler.openLogout(host)
        page<PopupLogout>(host).binding.cancelButton.performClick()
        // Cancel must close the popup, leave nothing on top and keep the key.
        waitFor("popup closed") { host.getCurrentFragment() == null }
        assertEquals(key, GlobalInstance.authHeader)

        EventHandler.openLogout(host)
        page<PopupLogout>(host).binding.confirmButton.performClick()
        // the login page, opened to log in again, registers the device anew
        waitFor("new account") { GlobalInstance.authHeader.let { it != null && it != key } }
    }

    @Test
    fun anEmptyInviterCodeIsRefusedOnThePage() {
        val fill = open { FillCodeFragment() }
        // The toast is counted right after the click, so the empty code is refused on the page
        // itself before any request could answer.
        fill.binding.confirmBtn.performClick()
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(fill, host.getCurrentFragment())
    }
}
