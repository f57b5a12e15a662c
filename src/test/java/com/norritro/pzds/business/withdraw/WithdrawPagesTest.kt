/*
 * Opens the withdraw pages over an AppActivity built directly, and most tests register their own
 * account on the test backend. open shows a given fragment instance and waits until it is resumed.
 * tap sleeps past the click guard, clicks and idles the main looper. rows measures and lays out a
 * list so its children exist. Balance and records are read from the repository, so a test can
 * check what a page's action left on the server. The last test drives the fake withdraw banner and
 * the editable list through the event handler.
 */
package com.norritro.pzds.business.withdraw

import StringDecoder.StringDecoder
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mivono.data_core.share.CoreMMKV
import com.norritro.pzds.R
import com.norritro.pzds.business.videogroup.FakeWithdrawFragment as EditableList
import com.norritro.pzds.helper.ad.report.AdRepository
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.bridge.EventHandler
import org.cocos2dx.javascript.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import reward.AdRewardUseCase
import server.TestBackend
import server.await
import server.right

/** The withdraw pages opened over the game host as the app opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WithdrawPagesTest {
    private val host = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    private val repository = WithdrawRepository.Share.repository

    private fun <F : Fragment> open(page: F): F {
        // The factory returns this same instance, so the caller's reference is the page shown.
        host.navigateFragment(page.javaClass.name, { page })
        waitFor { page.isResumed }
        return page
    }

    /** A click past ClickUtils' half-second guard against double taps. */
    private fun View.tap() {
        Thread.sleep(510)
        performClick()
        // Idling runs what the click posted to the main looper before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The list laid out on a phone-sized screen, its rows bound. */
    private fun RecyclerView.rows() = apply { measure(0, 0); layout(0, 0, 1080, 1200) }

    /**
     * Reads the balance from the server through the repository rather than from the page.
     */
    private fun balance() = repository.pageData().right().amount

    @Test
    fun theWithdrawPageListsTheProductsAndASignedWithdrawalEndsInTheJobsFailure() {
        TestBackend.registerAndUse()
        // One ad reward gives the account a balance of 1000, which the page shows as 0.1.
        AdRewardUseCase(AdRepository.Share.getRepository()).await(AdRepository.ReportParams("", 1)).right()
        val page = open(WithdrawFragment())
        waitFor { page.binding.recyclerView.adapter!!.itemCount == 3 }
        assertEquals(1000, page.balance)
        assertTrue(page.binding.tvGold.text.startsWith("0.1"))

        page.binding.recyclerView.rows().getChildAt(0).tap()   // the first product costs 1000
        page.binding.tvWithdraw.performClick()
        // the hidden key can't sign: the signer's Error comes back through the use case as the job's failure
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("Error") == true }
        // The failed withdrawal leaves the balance at 1000 and creates no record.
        assertEquals(1000, balance())
        assertEquals(0, repository.listRecord().right().size)
    }

    @Test
    fun aProductAboveTheBalanceIsRefusedBeforeAnyRequest() {
        // Without the reward the balance is 0, so the 1000 product is refused at once; the toast
        // is read right after the click.
        TestBackend.registerAndUse()
        val page = open(WithdrawFragment())
        waitFor { page.binding.recyclerView.adapter!!.itemCount == 3 }
        page.binding.recyclerView.rows().getChildAt(0).tap()
        page.binding.tvWithdraw.performClick()
        assertEquals("#888888", ShadowToast.getTextOfLatestToast())
        assertEquals(0, balance())
    }

    @Test
    fun theRecordsPageShowsItsEmptyViewThenTheWithdrawalsByDate() {
        TestBackend.registerAndUse()
        val empty = open(WithdrawRecordFragment())
        // The records value is non-null once the first load has answered, and it is empty for a
        // new account.
        waitFor { empty.viewModel.records.value != null }
        assertEquals(View.VISIBLE, empty.binding.emptyView.visibility)
        empty.close()

        AdRewardUseCase(AdRepository.Share.getRepository()).await(AdRepository.ReportParams("", 1)).right()
        // A withdrawal submitted directly through the service, with code 0 on success, gives the
        // records page one entry.
        val cash = WithdrawService.submitWithdraw("", 1).execute().body()!!
        assertEquals(0, cash.code)
        val page = open(WithdrawRecordFragment())
        waitFor { page.records.size == 1 }
        val time = page.binding.recyclerView.rows().getChildAt(0).findViewById<TextView>(R.id.tv_time).text.toString()
        // The row's time shows only a yyyy-MM-dd date.
        assertTrue(time, time.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
    }

    @Test
    fun theFakeBannerOpensTheFakeRecordsAndTheEditableListDeletes() {
        val content = host.findViewById<FrameLayout>(android.R.id.content)
        // Two fake withdrawals of 3000 and 5000; the tap goes to the content view's last child,
        // the one added last.
        EventHandler.sendFakeWechatWithdraw(host, 3000)
        EventHandler.sendFakeWechatWithdraw(host, 5000)
        content.getChildAt(content.childCount - 1).tap()
        waitFor { host.getCurrentFragment() is FakeWithdrawFragment }
        val fake = host.getCurrentFragment() as FakeWithdrawFragment
        val rows = fake.binding.rv.rows()
        val last = rows.getChildAt(rows.childCount - 1).findViewById<TextView>(R.id.countTv)
        // 5000 shows as 0.5, just as 1000 showed as 0.1 on the withdraw page.
        assertTrue(last.text.endsWith("0.5"))   // the newest amount, scrolled to
        fake.binding.root.findViewById<View>(R.id.toRecords).performClick()
        waitFor { host.getCurrentFragment() is WithdrawRecordFragment }
        // Closing the records page returns to the fake list, whose back button then leaves nothing
        // on top.
        host.getCurrentFragment()!!.close()
        fake.binding.root.findViewById<View>(R.id.backBtn).performClick()
        waitFor { host.getCurrentFragment() == null }

        EventHandler.editFakeWithdrawList(host)
        waitFor { host.getCurrentFragment() is EditableList }
        val list = (host.getCurrentFragment() as EditableList).binding
        // The count before the delete, used to check both the list and what it saves.
        val before = list.rvIds.adapter!!.itemCount
        val row = list.rvIds.rows().getChildAt(0)
        // the state text stays while its icon hides (the key holds the list, no state flag)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.vg_state).visibility)
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.vg_state_icon).visibility)
        // A long press selects the row, and the delete icon then removes it from the list.
        row.performLongClick()
        list.ivDel.performClick()
        assertEquals(before - 1, list.rvIds.adapter!!.itemCount)
        // The saved value is a comma-separated string that must hold one entry fewer.
        val saved = CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        assertEquals(before - 1, saved.split(',').size)
        // tv_fw opens the real records page.
        list.root.findViewById<View>(R.id.tv_fw).performClick()
        waitFor { host.getCurrentFragment() is WithdrawRecordFragment }
    }
}
