/*
 * Shows the user-center screen: it sets up the title bar and underlined link texts, restores three
 * saved on/off switches and handles taps on every entry by opening another screen, copying text or
 * calling into the host activity. Switch changes go to CoreMMKV, and the voice and vibrate ones
 * are also forwarded to the game through two bridge callbacks. The view model's qqCode is observed
 * into a shown label and into displayText, which the copy and unregister actions then reuse. Each
 * resume asks the view model to reload user data, so the shown values follow later changes.
 */
package com.norritro.pzds.business.profile

import app.util.AppUtils
import app.util.UrlBuilder

import clipboard.ClipboardHelper

import analytics.PageTracker

import android.graphics.Paint
import android.os.Bundle
import android.view.View

import StringDecoder.StringDecoder

import com.mivono.base.ui.NoBindActivity
import com.mivono.base.ui.VMFragment
import com.mivono.data_core.share.CoreMMKV
import com.mivono.utils.Toast
import com.norritro.pzds.R
import com.norritro.pzds.business.invite.FillCodeFragment
import com.norritro.pzds.business.splash.LoginFragment
import com.norritro.pzds.common.component.WebFragment
import com.norritro.pzds.databinding.FragmentProfileBinding
import com.norritro.pzds.entity.GameVoice
import com.norritro.pzds.global.GlobalInstance
import com.norritro.pzds.helper.EvenPageBus

import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.bridge.EventHandler
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge

class ProfileFragment : VMFragment<FragmentProfileBinding, ProfileViewModel>() {
    /**
     * Latest qqCode value seen by the observer in onInit; it stays empty until the first emission,
     * so copying or opening the unregister screen before then uses an empty string.
     */
    private var displayText = ""

    /**
     * Created lazily on the first voice-switch change, so no bridge callback object exists until
     * the user toggles that switch.
     */
    private val gameVoice by lazy {
        NativeCallCocosBridge.CallbackFunction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Same lazy bridge callback pattern as gameVoice, used only by the vibrate switch.
     */
    private val gameVibrate by lazy {
        NativeCallCocosBridge.CallbackFunction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    /**
     * Builds the whole screen once: layout tweaks, review-mode hiding, switch restore, click
     * wiring and the qqCode observer, in that order.
     */
    override fun onInit() {
        PageTracker.trackPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The title background height is set in code from dp_57, and requestLayout is needed so
        // the new height takes effect on the next layout pass.
        binding.titleBar.ivTitleBg.run {
            layoutParams.height = resources.getDimension(R.dimen.dp_57).toInt()
            requestLayout()
        }
        binding.titleBar.tvTitle.text = getString(R.string.user_center)

        // Assigning flags replaces any other paint flags on these texts with the underline flag
        // alone.
        binding.aboutLink.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.awardLink.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.webLink.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.unregisterLink.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.logoutLink.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.versionLink.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        // While a market review is pending, four entries are hidden; their click listeners are
        // still set below, but a GONE view cannot be tapped.
        if (GlobalInstance.isMarketReviewPending()) {
            binding.rewardEntry.visibility = View.GONE
            binding.fillCodeEntry.visibility = View.GONE
            binding.inviteEntry.visibility = View.GONE
            binding.taskEntry.visibility = View.GONE
        }

        // The sound switch only writes its state to storage and tells the game nothing; decodeBool
        // with default true means a never-saved switch starts on.
        binding.switchSound.run {
            setOnCheckedChangeListener { isChecked ->
                CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isChecked)
            }
            // Here the saved state is restored after the listener is attached, unlike the two
            // switches below, so any change notification from this call reaches the storage
            // listener.
            setChecked(CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
        }

        // The saved state is restored before the listener is attached, so the restore itself is
        // never forwarded to the game; only later user toggles call gameVoice.
        binding.switchVoice.run {
            setChecked(CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
            setOnCheckedChangeListener { isChecked ->
                CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isChecked)
                gameVoice.callback(GameVoice(isChecked))
            }
        }

        // Same order as the voice switch: restore first, then the listener saves the value and
        // sends it to the game through gameVibrate, wrapped in a GameVoice object.
        binding.switchVibrate.run {
            setChecked(CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
            setOnCheckedChangeListener { isChecked ->
                CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isChecked)
                gameVibrate.callback(GameVoice(isChecked))
            }
        }

        setClickListeners()
        // Tied to this fragment's lifecycle; each new qqCode value updates the label, which
        // prefixes it with a fixed decoded string, and stores the raw value for copying.
        viewModel.qqCode.observe(this) {
            binding.tvQq.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            displayText = it
        }
    }

    /**
     * Every listener is this fragment, so all taps end up in onClick, which tells them apart by
     * view id.
     */
    private fun setClickListeners() {
        binding.run {
            headerEntry.setOnClickListener(this@ProfileFragment)
            avatarEntry.setOnClickListener(this@ProfileFragment)
            amountEntry.setOnClickListener(this@ProfileFragment)
            inviteEntry.setOnClickListener(this@ProfileFragment)
            fillCodeEntry.setOnClickListener(this@ProfileFragment)
            rewardEntry.setOnClickListener(this@ProfileFragment)
            rewardEntry.setOnClickListener(this@ProfileFragment)
            webLink.setOnClickListener(this@ProfileFragment)
            awardLink.setOnClickListener(this@ProfileFragment)
            unregisterLink.setOnClickListener(this@ProfileFragment)
            aboutLink.setOnClickListener(this@ProfileFragment)
            copyEntry.setOnClickListener(this@ProfileFragment)
            taskEntry.setOnClickListener(this@ProfileFragment)
            versionLink.setOnClickListener(this@ProfileFragment)
            logoutLink.setOnClickListener(this@ProfileFragment)
            titleBar.ivClose.setOnClickListener(this@ProfileFragment)
            tvQq.setOnClickListener(this@ProfileFragment)
        }
    }

    /**
     * The base onClick runs first; ids with no matching branch do nothing here.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Both the back and close ids simply close this fragment.
            R.id.iv_back, R.id.iv_close -> {
                close()
            }
            // When needsWxLogin returns false, tapping the avatar or header does nothing.
            R.id.iv_avatar, R.id.tv_header -> {
                // 跳转登录页
                if (GlobalInstance.needsWxLogin()) {
                    startFragment(LoginFragment::class.java.name, { LoginFragment() })
                }
            }
            // Copies GlobalInstance.sessionId as it is at tap time, then shows a fixed toast.
            R.id.iv_copy -> {
                ClipboardHelper.copy(GlobalInstance.sessionId)

                Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            R.id.iv_invite, R.id.iv_invite2 -> {
                EvenPageBus.openInviteMoneyFromFragment(this)
            }
            // Copies displayText, not the label text, so the fixed prefix shown in the label is
            // left out of the clipboard.
            R.id.tv_copy_qq, R.id.tv_qq -> {
                PageTracker.trackClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                ClipboardHelper.copy(displayText)
                Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            }
            R.id.tv_about -> {
                PageTracker.trackClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                startFragment(AboutFragment::class.java.name, { AboutFragment() })
            }
            // Logout goes through EventHandler only when the host is an AppActivity; under any
            // other host the tap is tracked and nothing else happens.
            R.id.tv_logout -> {
                PageTracker.trackClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                (activity as? AppActivity)?.let {
                    EventHandler.openLogout(it)
                }
            }
            R.id.tv_fill -> {
                startFragment(FillCodeFragment::class.java.name, { FillCodeFragment() })
            }
            R.id.award_instruction -> {
                PageTracker.trackClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // The WebFragment gets three string arguments: the alternate signed URL, the API
                // URL and one fixed decoded value, each under its own decoded key.
                startFragment(WebFragment::class.java.name, {
                    WebFragment().apply {
                        arguments = Bundle().apply {
                            putString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                UrlBuilder.getAltSignedUrl()
                            )
                            putString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                UrlBuilder.getApiUrl()
                            )
                            putString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                    }
                })
            }
            // UnregisteredFragment is built with the current displayText, so it gets whatever
            // value the observer last delivered.
            R.id.tv_unregister -> {
                PageTracker.trackClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                startFragment(UnregisteredFragment::class.java.name, {
                    UnregisteredFragment(displayText)
                })
            }
            R.id.tv_web -> {
                PageTracker.trackClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // Same three-argument WebFragment setup as the award instruction, but with the
                // signed URL and the base URL instead.
                startFragment(WebFragment::class.java.name, {
                    WebFragment().apply {
                        arguments = Bundle().apply {
                            putString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                UrlBuilder.getSignedUrl()
                            )
                            putString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                UrlBuilder.getBaseUrl()
                            )
                            putString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                    }
                })
            }
            // The task entry opens a web activity only when the host is a NoBindActivity;
            // otherwise the tap is ignored.
            R.id.tv_task -> {
                (activity as? NoBindActivity)?.run {
                    AppUtils.openWebActivity(this)
                }
            }
            // Passing true to checkVersion marks this as a check the user started; nothing happens
            // outside an AppActivity.
            R.id.tvVersionCheck -> {
                (activity as? AppActivity)?.checkVersion(true)
            }
        }
    }

    /**
     * Reloading on every resume refreshes the user data after returning from login, invite or
     * other opened screens.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadUserMessage()
    }

    override fun getViewModelClass(): Class<ProfileViewModel> {
        return ProfileViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile
    }

}
