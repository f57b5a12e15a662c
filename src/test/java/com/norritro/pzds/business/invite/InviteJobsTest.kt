/*
 * Exercises the invite pages on the game's AppActivity against TestBackend. userWith builds an
 * inviter with bound friends and leaves the inviter's key active, and host opens a page and idles
 * the looper. Tests then click through each page's buttons, waiting for the popup or page each
 * click brings up. QR codes on a popup or on the saved invite card are read back with ZXing and
 * compared with the share URL the server returned.
 */
package com.norritro.pzds.business.invite

import StringDecoder.StringDecoder
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import app.domain.BaseRepositoryImpl
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.norritro.pzds.R
import com.norritro.pzds.business.profile.ProfileRepository
import com.norritro.pzds.global.GlobalInstance
import com.norritro.pzds.helper.EvenPageBus
import com.norritro.pzds.helper.share.HShare
import com.norritro.pzds.wxapi.AppFileProvider
import profile.GetShareUrlUseCase
import java.io.File
import java.time.Duration
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.bridge.EventHandler
import org.cocos2dx.javascript.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.TestBackend
import server.await
import server.right

/** The invite pages, their popups, the friends list and the invite card, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InviteJobsTest {
    /**
     * StringDecoder's result, used wherever the app's expected text, intent extra key or cache
     * folder name comes from it.
     */
    private val hidden = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val repository = BaseRepositoryImpl()

    /** A signed-in user with [friends] invited friends. */
    private fun userWith(friends: Int): String {
        val key = TestBackend.registerAndUse()
        // Each round registers a new user, who becomes current and binds to the inviter's code,
        // the number after the key's last dash.
        repeat(friends) {
            TestBackend.registerAndUse()
            // as the fill-code page binds (RequestSigner can't sign with the hidden key: the app's "" sign)
            repository.request(InviteService.bindMaster(key.substringAfterLast('-'), ""), { it }, Any())
        }
        // The friends' registrations left the last friend's key in use, and this puts the
        // inviter's back.
        GlobalInstance.updateAuthHeader(key)
        return key
    }

    /** The game host with a page opened: by default the invite page, as the profile page opens it. */
    private fun host(open: (AppActivity) -> Unit = EvenPageBus::openInviteMoney) =
        Robolectric.buildActivity(AppActivity::class.java).setup().get().also {
            open(it)
            // Idling lets the page's fragment transaction run, so getCurrentFragment sees it.
            shadowOf(Looper.getMainLooper()).idle()
        }

    private inline fun <reified T> AppActivity.page(): T? = getCurrentFragment() as? T

    private fun decodeQr(bitmap: Bitmap): String {
        // Pixels are read as ARGB ints, the form RGBLuminanceSource takes; decode throws if no
        // code is found.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun theInvitePageShowsTheServersDataAndItsRulesAndQrPopups() {
        val key = userWith(3)
        val host = host()
        val page = host.page<InviteMoneyFragment>()!!
        // Both the friend count and the share URL load from the server, and the checks below need
        // both.
        waitFor { page.binding.tvFriendCount.text.endsWith("3") && page.viewModel.shareUrlView.value != null }
        assertEquals(host.getString(R.string.main_invite_no_friend, 3), page.binding.tvCondition.text.toString())
        // The shown code is the StringDecoder text followed by the key's numeric suffix.
        assertEquals(hidden + key.substringAfterLast('-'), page.binding.tvInviteCode.text.toString())

        page.binding.ruleButton.performClick()
        waitFor { host.page<PopupRuler>() != null }
        host.page<PopupRuler>()!!.binding.btnAction.performClick()
        // The ruler popup's action button closes it, leaving the invite page current.
        waitFor { host.page<InviteMoneyFragment>() != null }

        page.binding.qrCodeButton.performClick()
        waitFor { host.page<PopupQrCode>() != null }
        val qr = host.page<PopupQrCode>()!!
        val image = (qr.binding.ivQrCode.drawable as BitmapDrawable).bitmap
        // The popup's QR must encode exactly the share URL the view model holds.
        assertEquals(page.viewModel.shareUrlView.value, decodeQr(image))
        qr.binding.titleBar.ivClose.performClick()
        waitFor { host.page<InviteMoneyFragment>() != null }
    }

    @Test
    fun theGamesInvitePageOpensTheStepPopupCopiesTheInviteCodeAndShowsTheRules() {
        val key = userWith(0)
        val host = host(EventHandler::openInviteMoney2)
        // This page shows the step popup first, and its OK button leads on to the page.
        waitFor { host.page<PopupStep>() != null }
        host.page<PopupStep>()!!.binding.btnOk.performClick()
        waitFor { host.page<InviteMoney2Fragment>() != null }

        host.page<InviteMoney2Fragment>()!!.binding.copyView.performClick()
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied code is the bare suffix, without the text the invite page puts before it.
        assertEquals(key.substringAfterLast('-'), clipboard.primaryClip!!.getItemAt(0).text.toString())

        host.page<InviteMoney2Fragment>()!!.binding.stepRuleView.performClick()
        waitFor { host.page<PopupRuler>() != null }
    }

    @Test
    fun theFriendsListShowsTheServersFriendsOrItsEmptyView() {
        userWith(3)
        val host = host()
        host.page<InviteMoneyFragment>()!!.binding.friendsButton.performClick()
        waitFor { host.page<FriendsFragment>()?.viewModel?.friends?.value != null }
        val friends = host.page<FriendsFragment>()!!
        // the page, size and type share one hidden key, so the server is asked for page 2 of 2: its third friend
        assertEquals(1, friends.binding.recyclerView.adapter!!.itemCount)
        assertEquals(View.INVISIBLE, friends.binding.emptyView.visibility)
        // fewer than a page: pulling up for more only says so
        friends.binding.refreshLayout.autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(host.getString(R.string.loading), ShadowToast.getTextOfLatestToast())
        friends.close()
        shadowOf(Looper.getMainLooper()).idle()

        // A second user with no friends, on the same host; reopening the list must then show its
        // empty view.
        userWith(0)
        host.page<InviteMoneyFragment>()!!.binding.friendsButton.performClick()
        waitFor { host.page<FriendsFragment>()?.viewModel?.friends?.value != null }
        assertEquals(View.VISIBLE, host.page<FriendsFragment>()!!.binding.emptyView.visibility)
    }

    @Test
    fun theGamesInviteCardIsWrittenAndHandedToTheShareTargetThroughAppFileProvider() {
        userWith(0)
        // An empty lambda opens no page, and the card is shared from EventHandler directly.
        val host = host {}
        val target = ComponentName("com.example.gallery", "com.example.gallery.Share")
        shadowOf(host.packageManager).addActivityIfNotPresent(target)
        // An activity that accepts ACTION_SEND of images, so the share has a target to start.
        shadowOf(host.packageManager).addIntentFilterForActivity(target, IntentFilter(Intent.ACTION_SEND).apply { addDataType("image/*") })
        // the invite page's own share ends without a card: its background is an asset whose name is hidden
        val share = GetShareUrlUseCase(ProfileRepository.Share.repository).await(Unit).right()

        EventHandler.shareWithAvatar(host, share, HShare.CHANNEL_SYSTEM, null)
        var sent: Intent? = null
        waitFor { shadowOf(host).nextStartedActivityForResult?.intent?.also { sent = it } != null }
        // The picture's Uri is put under the key StringDecoder gave, and its authority is
        // AppFileProvider's class name.
        val uri = sent!!.getParcelableExtra<Uri>(hidden)!!
        assertEquals(AppFileProvider::class.java.name, uri.authority)
        // The card lies in a cache subfolder with the StringDecoder name, under the Uri's last
        // path segment.
        val card = BitmapFactory.decodeFile(File(File(host.cacheDir, hidden), uri.lastPathSegment!!).path)
        assertEquals(750 to 1334, card.width to card.height)
        // A 196-pixel square from x 504 (750-176-60-10) and y 1094 (1334-176-54-10), reaching to
        // 700 and 1290, must hold the whole code for decode to succeed.
        val qr = Bitmap.createBitmap(card, 750 - 176 - 60 - 10, 1334 - 176 - 54 - 10, 196, 196)
        assertEquals(share.url, decodeQr(qr))
    }

    @Test
    fun withoutAnAppThatTakesPicturesTheShareOnlyTellsTheUser() {
        userWith(0)
        val host = host()
        host.page<InviteMoneyFragment>()!!.binding.shareButton.performClick()
        waitFor { ShadowToast.shownToastCount() > 0 }
        // With no app for images only the toast appears: nothing is started and no card is left in
        // the cache folder.
        assertEquals(hidden, ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(host).nextStartedActivityForResult)
        assertTrue(File(host.cacheDir, hidden).listFiles().isNullOrEmpty())
    }
}
