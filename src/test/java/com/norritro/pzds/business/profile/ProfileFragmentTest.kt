/*
 * Drives the profile page inside a running game host against a new server account. Each test
 * starts the host, signs in, and has the game's event handler open the profile. It then waits
 * until the profile is the top page before touching its views. One test checks the user fields and
 * copying the ID, one checks that the voice switch sends exactly one script to the game bridge,
 * and one walks each link to its page and closes it again.
 */
package com.norritro.pzds.business.profile

import android.content.ClipboardManager
import android.content.Context
import com.norritro.pzds.business.invite.FillCodeFragment
import org.cocos2dx.javascript.bridge.EventHandler
import org.cocos2dx.javascript.startGameHost
import org.cocos2dx.javascript.waitFor
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The profile page as the game opens it: the user from the server, copy ID, the voice switch, its links. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    private val host = startGameHost()
    private val key = signIn()
    /**
     * The result of openProfile is dropped: page waits until a ProfileFragment is on top, so the
     * binding below belongs to the page actually shown.
     */
    private val profile: ProfileFragment = EventHandler.openProfile(host).let { page(host) }

    @Test
    fun theProfileShowsTheUserFromTheServerAndCopiesItsId() {
        // The account ID is the key's part after its last hyphen, so a key "k-42" gives "42".
        val id = key.substringAfterLast('-')
        // The user arrives from the server asynchronously, so the ID field is polled before the
        // header and the second field are read.
        waitFor("user") { profile.binding.tvUserId.text.endsWith(id) }
        assertEquals("用户$id", profile.binding.headerEntry.text.toString())
        assertTrue(profile.binding.tvQq.text.endsWith(id))

        profile.binding.copyEntry.performClick()
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(id, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The copy must also show exactly one toast.
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun theVoiceSwitchReachesTheGame() {
        // Only scripts sent after this count are checked, so ones sent while the host started
        // don't count.
        val before = Cocos2dxJavascriptJavaBridge.scripts.size
        profile.binding.switchVoice.mBind.ivIcon.performClick()
        // single() fails unless the click sent exactly one script, and that script must carry the
        // switch's new off state.
        assertTrue(Cocos2dxJavascriptJavaBridge.scripts.drop(before).single().endsWith("({\"on\":false})"))
    }

    @Test
    fun itsLinksOpenAboutCancellationLogoutAndInviterCode() {
        profile.binding.aboutLink.performClick()
        page<AboutFragment>(host).close()
        // Closing each page must bring the profile back on top before its next link is clicked.
        page<ProfileFragment>(host).binding.unregisterLink.performClick()
        page<UnregisteredFragment>(host).close()
        page<ProfileFragment>(host).binding.logoutLink.performClick()
        page<PopupLogout>(host).close()
        page<ProfileFragment>(host).binding.fillCodeEntry.performClick()
        page<FillCodeFragment>(host)
    }
}
