/*
 * Shows a user's invite earnings and routes the page's buttons to sharing, withdrawal, rules,
 * friend-list and QR-code screens. Each time the fragment resumes, it asks InviteMoneyViewModel to
 * reload the invite data, the friend list and the share URL. An observer registered in onInit
 * renders each new invite model into the income and amount text views. Every button uses the
 * fragment as its click listener, so one onClick chooses the action by view id. Some actions pass
 * LiveData values from the view model to the new screen in a Bundle.
 */
package com.norritro.pzds.business.invite

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AnalyticsTracker
import StringDecoder.StringDecoder
import com.mivono.base.ui.NoBindActivity
import com.mivono.base.ui.VMFragment
import com.mivono.common.AlienScreeUtils
import com.mivono.utils.SpanUtils
import com.norritro.pzds.R
import com.norritro.pzds.business.withdraw.WithdrawFragment
import com.norritro.pzds.common.extension.formatFloat
import com.norritro.pzds.common.utils.LogM
import com.norritro.pzds.databinding.FragmentInviteMoneyBinding
import com.norritro.pzds.entity.InviteDataModel
import com.norritro.pzds.helper.share.HShare

class InviteMoneyFragment : VMFragment<FragmentInviteMoneyBinding, InviteMoneyViewModel>() {
    /**
     * Parsed once for each instance and used for both spans in bindIncomeAndAmount.
     * Color.parseColor throws IllegalArgumentException on a string it cannot read, so a bad value
     * would stop the fragment from being built.
     */
    val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    companion object {
        // Builds each of the two text views from the model. The text is the formatted number
        // followed by a decoded suffix, set to size 14 in the fragment's highlight colour.
        private fun bindIncomeAndAmount(
            binding: FragmentInviteMoneyBinding,
            fragment: InviteMoneyFragment,
            model: InviteDataModel
        ) {
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            SpanUtils.with(binding.tvIncome).apply {
                append(formatFloat(model.income) + "")
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setFontSize(14, true)
                setForegroundColor(fragment.highlightColor)
                create()
            }
            SpanUtils.with(binding.tvAmount).apply {
                append(formatFloat(model.amount) + "")
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setFontSize(14, true)
                setForegroundColor(fragment.highlightColor)
                create()
            }
        }
    }

    init {
        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun getViewModelClass(): Class<InviteMoneyViewModel> = InviteMoneyViewModel::class.java

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun getLayoutId(): Int = R.layout.fragment_invite_money

    /**
     * The super call runs first, so the base class still handles the click. Ids not listed below
     * do nothing here.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // share buttons
            R.id.share_button,
            R.id.share_banner,
            R.id.share_card,
            R.id.iv_invite,
            R.id.tv_share -> {
                // Sharing needs the host to be a NoBindActivity. With any other host, the safe
                // cast gives null and the tap does nothing.
                val activity = activity as? NoBindActivity
                activity?.let {
                    HShare.shareFromActivity(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }

            // back buttons
            R.id.iv_back, R.id.iv_back2, R.id.iv_close -> close()

            // withdraw
            R.id.iv_withdraw -> {
                // The class name goes along with a lambda that creates the fragment to open.
                startFragment(WithdrawFragment::class.java.name, {
                    WithdrawFragment()
                })
            }

            // rules popup
            R.id.tv_rule -> {
                val name = PopupRuler::class.java.name
                startFragment(name, {
                    PopupRuler()
                })
            }

            // invited friends list
            R.id.tv_friends -> {
                // The LiveData value may still be null if the friend list has not loaded yet.
                // putString stores that null, so FriendsFragment can get no title.
                val title = viewModel.friend1ImageView.value
                startFragment(FriendsFragment::class.java.name, {
                    FriendsFragment()
                }, Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), title)
                })
            }

            // QR code popup
            R.id.tv_qrcode -> {
                val qrCodePath = viewModel.shareUrlView.value
                // The QR popup opens only after fetchShareUrl has set a value. Before that, the
                // tap does nothing.
                if (qrCodePath != null) {
                    startFragment(PopupQrCode::class.java.name, {
                        PopupQrCode()
                    }, Bundle().apply {
                        putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), qrCodePath)
                    })
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means coming back from the withdraw, rules or friends screens
        // shows fresh numbers.
        viewModel.pullData()
        viewModel.listFriends()
        viewModel.fetchShareUrl()

        LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onInit() {
        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val binding = binding
        val act = activity

        // push the title bar's back button below the status bar
        if (act != null) {
            val params = binding.titleBar.ivClose.layoutParams as? ConstraintLayout.LayoutParams
            // Setting the top margin to the status bar height keeps the close icon below the
            // status bar.
            params?.topMargin = AlienScreeUtils.getStatusBarHeight(act)
            binding.titleBar.ivClose.layoutParams = params
        }
        binding.titleBar.ivClose.setOnClickListener(this)
        binding.titleBar.tvTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        binding.shareIcon.setOnClickListener(this)
        binding.shareIcon.setOnClickListener(this)
        binding.shareButton.setOnClickListener(this)
        binding.shareBanner.setOnClickListener(this)
        binding.shareCard.setOnClickListener(this)
        binding.withdrawButton.setOnClickListener(this)
        binding.qrCodeButton.setOnClickListener(this)
        binding.shareText.setOnClickListener(this)
        binding.friendsButton.setOnClickListener(this)
        binding.ruleButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)

        // The fragment is the lifecycle owner, so updates stop when it is destroyed. Each emitted
        // model redraws both values.
        viewModel.inviteDataView.observe(this) {
            bindIncomeAndAmount(binding, this, it)
        }
    }
}
