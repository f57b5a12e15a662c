/*
 * Robolectric tests of the base activity and fragments: navigating by tag, closing pages with back
 * or a button, pages that consume back, view-model data reaching the binding, and error handling
 * by status code.
 */
package com.mivono.base.ui

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.mivono.base.vm.BaseViewModel
import com.mivono.data_core.exceptions.ClientException
import com.norritro.pzds.R
import com.norritro.pzds.business.invite.PopupRuler
import com.norritro.pzds.databinding.PopupRulerBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Counts token expiries instead of acting on them.
 */
class HostActivity : NoBindActivity() {
    var tokenExpired = 0
    override fun handleTokenExpired() {
        tokenExpired++
    }
}

class StickyPage : BaseFragment<PopupRulerBinding>() {
    override fun getLayoutId() = R.layout.popup_ruler
    /**
     * Returning true consumes back, so the page stays.
     */
    override fun onBackPressed() = true
}

class TitleModel : BaseViewModel() {
    val title = MutableLiveData<String>()
}

class TitlePage : VMFragment<PopupRulerBinding, TitleModel>() {
    override fun getLayoutId() = R.layout.popup_ruler
    override fun getViewModelClass() = TitleModel::class.java
    override fun onInit() {
        // Observing with the view's lifecycle updates the title while the view exists.
        viewModel.title.observe(viewLifecycleOwner) { binding.titleBar.tvTitle.text = it }
    }
}

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    private val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    /**
     * Fragment transactions run on the main looper, so it is idled before the result is checked.
     */
    private fun open(tag: String, page: () -> BaseFragment<*>) {
        host.navigateFragment(tag, page)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theRulesPopupOpensOnceClosesWithItsButtonAndWithBack() {
        open("ruler") { PopupRuler() }
        // A second open with the same tag adds no second fragment.
        open("ruler") { PopupRuler() }
        val page = host.getCurrentFragment() as PopupRuler
        assertEquals(1, host.supportFragmentManager.fragments.size)
        assertEquals(host.getString(R.string.popup_ruler_title), page.binding.titleBar.tvTitle.text.toString())

        page.binding.btnAction.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(host.getCurrentFragment())

        open("ruler") { PopupRuler() }
        // The first back closes the page but leaves the activity open.
        host.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(host.getCurrentFragment())
        assertFalse(host.isFinishing)

        // With no page left, back finishes the activity.
        host.onBackPressed()
        assertTrue(host.isFinishing)
    }

    @Test
    fun aPageThatHandlesBackItselfStays() {
        open("sticky") { StickyPage() }
        host.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.getCurrentFragment() is StickyPage)
    }

    @Test
    fun theViewModelDrivesTheBindingAndItsFailuresReachTheHost() {
        open("title") { TitlePage() }
        val page = host.getCurrentFragment() as TitlePage
        page.viewModel.title.value = "邀请规则"
        assertEquals("邀请规则", page.binding.titleBar.tvTitle.text.toString())

        // A 401 goes to the host's token-expiry handler.
        page.viewModel.handleError(ClientException(401, "expired"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, host.tokenExpired)

        // Other codes show the message as a toast and do not count as an expiry.
        page.viewModel.handleError(ClientException(500, "busy"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, host.tokenExpired)
        assertEquals("busy", ShadowToast.getTextOfLatestToast())
    }
}
