/*
 * Shows the invite-money page. onInit moves the close button below the status bar, routes taps to
 * onViewClick and observes the view model's invite data. onResume asks the view model to reload
 * that data, the friends list and the share URL each time the page returns to the foreground.
 * onViewClick maps view ids to closing, opening popups or fragments, copying the session id, or
 * sharing. Each invite data value goes to showRewardSpans, which fills three styled texts and may
 * open the step popup.
 */
package com.norritro.pzds.business.invite

import analytics.PageTracker
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import clipboard.ClipboardHelper
import com.mivono.base.ui.NoBindActivity
import com.mivono.base.ui.VMFragment
import com.mivono.common.AlienScreeUtils
import com.mivono.utils.SpanUtils
import com.mivono.utils.Toast
import com.norritro.pzds.R
import com.norritro.pzds.business.withdraw.WithdrawFragment
import com.norritro.pzds.common.extension.formatFloat
import com.norritro.pzds.common.extension.formatInt
import com.norritro.pzds.databinding.FragmentInviteMoney2Binding
import com.norritro.pzds.entity.InviteDataModel
import com.norritro.pzds.global.GlobalInstance
import com.norritro.pzds.helper.share.HShare
import StringDecoder.StringDecoder

class InviteMoney2Fragment: VMFragment<FragmentInviteMoney2Binding, InviteMoneyViewModel>() {

    override fun getLayoutId() = R.layout.fragment_invite_money2

    override fun getViewModelClass() = InviteMoneyViewModel::class.java

    override fun bindViewModel() {
        binding.vm = viewModel
    }

    /**
     * Dispatches by view id; an id not listed here does nothing beyond the base handler.
     */
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when(v.id) {
            R.id.iv_close -> close()
            R.id.stepRuleView -> startFragment(PopupRuler::class.java.name, { PopupRuler() })
            R.id.friendsView -> {
                // This value may be null, and the bundle then carries a null string to
                // FriendsFragment.
                val name = viewModel.friend1ImageView.value
                startFragment(FriendsFragment::class.java.name, { FriendsFragment() }, Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), name)
                })
            }
            R.id.copyView -> {
                // Copies the global session id, not anything held by the view model.
                ClipboardHelper.copy(GlobalInstance.sessionId)
                Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            R.id.withdrawView -> {
                startFragment(WithdrawFragment::class.java.name, { WithdrawFragment() })
            }
            R.id.qrCodeView -> {
                val url = viewModel.shareUrlView.value
                // Until fetchShareUrl has delivered a value, the tap is ignored and no QR popup
                // opens.
                if (url != null) {
                    startFragment(PopupQrCode::class.java.name, { PopupQrCode() }, Bundle().apply {
                        putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                    })
                }
            }
            R.id.shareCloseView, R.id.shareView -> {
                activity?.let {
                    // Sharing needs a NoBindActivity host; under any other activity, or when
                    // detached, the tap does nothing.
                    if (it is NoBindActivity) {
                        HShare.shareFromActivity(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }
        }
    }

    /**
     * Runs on every resume, so coming back from the child fragments reloads all three sources.
     */
    override fun onResume() {
        super.onResume()
        viewModel.pullData()
        viewModel.listFriends()
        viewModel.fetchShareUrl()
    }

    override fun onInit() {
        PageTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // A local copy so the observer lambda below captures this binding instance.
        val binding = binding
        binding.apply {
            activity?.let {
                // Only with a ConstraintLayout parent does the cast succeed and the status bar
                // height become the top margin.
                val params = titleBar.ivClose.layoutParams as? ConstraintLayout.LayoutParams
                params?.apply {
                    topMargin = AlienScreeUtils.getStatusBarHeight(it)
                }
                titleBar.ivClose.layoutParams = params
            }
            titleBar.let {
                it.ivClose.setOnClickListener(this@InviteMoney2Fragment)
                it.tvTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            stepRuleView.setOnClickListener(this@InviteMoney2Fragment)
            shareView.setOnClickListener(this@InviteMoney2Fragment)
            withdrawView.setOnClickListener(this@InviteMoney2Fragment)
            friendsView.setOnClickListener(this@InviteMoney2Fragment)
            copyView.setOnClickListener(this@InviteMoney2Fragment)
            qrCodeView.setOnClickListener(this@InviteMoney2Fragment)
        }
        // The observer is bound to the fragment lifecycle; every value it receives rebuilds the
        // spans and may reopen the step popup.
        viewModel.inviteDataView.observe(this) {
            showRewardSpans(binding, this, it)
        }
    }

    /**
     * Parsed once when the fragment is built; showRewardSpans reads it through its fragment
     * argument.
     */
    @JvmField
    val accentColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    init {
        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    companion object {
        /**
         * Lives in the companion, so it reaches fragment state only through the binding and
         * fragment arguments.
         */
        private fun showRewardSpans(binding: FragmentInviteMoney2Binding, fragment: InviteMoney2Fragment, model: InviteDataModel) {
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            SpanUtils.with(binding.incomeView).also { builder ->
                builder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The formatted income sits between a leading and a trailing text segment.
                builder.append(formatFloat(model.income))
                builder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                builder.create()
            }
            SpanUtils.with(binding.firstLimitView).also { builder ->
                builder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Falls back to 1880000 when newCoopConf or its firstLimit is null. The number
                // gets size 26 and the next segment gets size 20, both in the accent color.
                builder.append((model.newCoopConf?.firstLimit ?: 1880000).formatInt())
                builder.setFontSize(26, true)
                builder.setForegroundColor(fragment.accentColor)
                builder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                builder.setFontSize(20, true)
                builder.setForegroundColor(fragment.accentColor)
                builder.create()
            }
            SpanUtils.with(binding.secondLimitView).also { builder ->
                builder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Same layout as the first limit, but with 1000000 as the fallback.
                builder.append((model.newCoopConf?.secondLimit ?: 1000000).formatInt())
                builder.setFontSize(26, true)
                builder.setForegroundColor(fragment.accentColor)
                builder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                builder.setFontSize(20, true)
                builder.setForegroundColor(fragment.accentColor)
                builder.create()
            }

            // 弹出邀请步骤
            if (model.friendDiffReward > 0) {
                // Opens PopupStep only when friendDiffReward is above zero. It passes newCoopConf,
                // which may be null, along with validCondition and the reward itself.
                fragment.startFragment(PopupStep::class.java.name, { PopupStep() }, Bundle().apply {
                    putParcelable(StringDecoder.decode(byteArrayOf(), byteArrayOf()), model.newCoopConf)
                    putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), model.validCondition)
                    putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), model.friendDiffReward)
                })
            }
        }
    }
}
