/*
 * Shows a full-screen login page that either closes at once or starts a WeChat authorization,
 * depending on GlobalInstance flags, and reports the outcome through an optional DCall<Int>
 * callback: 1 when it closes without logging in, 0 when a login path finishes. onInit registers
 * the fragment as a WeChat response handler, sets the privacy checkbox and title from the flags
 * and App.agreed, builds the clickable agreement text and starts observing the view model. A tap
 * goes from onViewClick to onLoginClick and then startWechatLogin; the WeChat reply comes back
 * through onResp, which hands the auth code to the view model. The loading flag is shared across
 * these steps to block repeated requests.
 */
package com.norritro.pzds.business.splash

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import StringDecoder.StringDecoder
import com.coohua.adsdkgroup.utils.Ui
import com.mivono.base.call.DCall
import com.mivono.base.ui.VMFragment
import com.mivono.common.AlienScreeUtils
import com.mivono.common.ClickUtils
import com.mivono.data_core.interceptor.Common
import com.mivono.device.DeviceInfo
import com.mivono.extension.view.dp
import com.mivono.utils.SpanUtils
import com.mivono.utils.Toast
import com.norritro.pzds.R
import com.norritro.pzds.application.App
import com.norritro.pzds.common.component.WebFragment
import com.norritro.pzds.common.extension.launchDelayed
import com.norritro.pzds.common.repository.CommonRepository
import com.norritro.pzds.config.ProConfigs
import com.norritro.pzds.databinding.FragmentLoginBinding
import com.norritro.pzds.entity.GameVoice
import com.norritro.pzds.global.GlobalInstance
import com.norritro.pzds.wxapi.WXEntryActivity
import com.norritro.pzds.wxapi.WXPlatform
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import login.WxLoginHelper
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge
import tracker.PermissionReporter
import app.usecase.ShowRealNameUseCase
import app.util.AppUtils
import app.util.UrlBuilder

class LoginFragment @JvmOverloads constructor(private val callback: DCall<Int>? = null) :
    VMFragment<FragmentLoginBinding, SplashViewModel>(), IWXAPIEventHandler {
    companion object {
        /**
         * Bundle key read in onInit; a true value stored under it makes the page call
         * registerDefaults on the view model straight away.
         */
        @JvmField
        val argumentKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun getLayoutId(): Int = R.layout.fragment_login

    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java
    /**
     * Ignores the requested scope and always asks the base class for scope 2.
     */
    override fun createViewModel(scope: Int): SplashViewModel = super.createViewModel(2)
    /**
     * Guard set by startWechatLogin and cleared by the one-second timer, the 8-second delay, the
     * not-installed branch or onResp; while it is true, further login taps do nothing.
     */
    private var loading = false
    private var autoLogin = false
    /**
     * Lazy, so the use case and its repository are only created when loadShowHint first runs.
     */
    private val queryCase by lazy { ShowRealNameUseCase(CommonRepository.Share.getRepository()) }
    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view.id) {
            R.id.iv_close -> {
                binding.rlTip.setVisibility(View.INVISIBLE)
            }
            // Unlike btn_direct, this button also ticks the privacy box and hides the tip, so
            // tapping it counts as agreeing.
            R.id.btn_login -> {
                onLoginClick()
                binding.cbPrivacy.setChecked(true)
                binding.rlTip.setVisibility(View.INVISIBLE)
            }
            // Starts login only if the privacy box is ticked; otherwise it shows the rlTip prompt,
            // which iv_close hides again.
            R.id.btn_direct -> {
                if (binding.cbPrivacy.isChecked()) onLoginClick() else binding.rlTip.setVisibility(
                    View.VISIBLE
                )
            }
            R.id.iv_wechat_check -> {
                binding.cbPrivacy.setChecked(!binding.cbPrivacy.isChecked())
            }
            R.id.btn_close -> {
                closeWithResult()
            }
            R.id.tv_agreement -> {
                navigateAgreement()
            }
            R.id.tv_privacy -> {
                navigatePrivacy()
            }
        }
    }

    private fun onLoginClick() {
        // If the device is not in the alternate config list and market review is pending, the page
        // closes with result 1 and sends no auth request.
        if (!GlobalInstance.isInProConfigAltList() && GlobalInstance.isMarketReviewPending()) {
            closeWithResult()
        } else {
            startWechatLogin()
        }
    }

    private fun closeWithResult() {
        callback?.back(1)
        close()
    }

    private fun startWechatLogin() {
        if (loading) return
        showLoading()
        loading = true
        if (WxLoginHelper.isInstalled(context)) {
            // Under this flag no WeChat request is sent: a one-second timer, whose tick interval
            // equals its length, clears loading, reports 0, closes the page and then fires the
            // Cocos bridge callback with GameVoice(true).
            if (GlobalInstance.isFlagMatchThree()) {
                object : CountDownTimer(1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        loading = false
                        hideLoading()
                        callback?.back(0)
                        this@LoginFragment.close()
                        NativeCallCocosBridge.CallbackFunction(StringDecoder.decode(byteArrayOf(), byteArrayOf())).callback(GameVoice(true))
                    }
                }.start()
            } else {
                WXPlatform.sendAuthRequest(context)
                // Only the flag is cleared after 8000 ms, so the user can retry if no reply
                // reaches onResp; the spinner stays until onResp hides it.
                lifecycleScope.launchDelayed(8000) {
                    loading = false
                }
            }
        } else {
            // WeChat is not installed: shows a toast and undoes both the flag and the spinner at
            // once.
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            loading = false
            hideLoading()
        }
    }

    private fun navigateAgreement() {
        val name = WebFragment::class.java.name
        // Opens a WebFragment with three string arguments: the signed URL, the base URL and a
        // fixed string. navigatePrivacy builds the same thing from the other URL pair.
        startFragment(name, {
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlBuilder.getSignedUrl())
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlBuilder.getBaseUrl())
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        })
    }

    private fun navigatePrivacy() {
        val name = WebFragment::class.java.name
        startFragment(name, {
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlBuilder.getAltSignedUrl())
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlBuilder.getApiUrl())
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        })
    }

    private fun hideLoading() {
        binding.srlLoading.loadingView.setVisibility(View.INVISIBLE)
    }

    private fun showLoading() {
        binding.srlLoading.loadingView.setVisibility(View.VISIBLE)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Requests coming from WeChat are ignored; only responses are handled.
     */
    override fun onReq(baseReq: BaseReq?) {}

    override fun onResp(baseResp: BaseResp?) {
        // Cleared for every response type, but the spinner is only hidden for a SendAuth.Resp.
        loading = false
        if (baseResp is SendAuth.Resp) {
            hideLoading()
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                // A successful reply is acted on only if its state equals WXPlatform.authState; a
                // mismatch is dropped with no toast.
                BaseResp.ErrCode.ERR_OK -> if (WXPlatform.authState == baseResp.state) {
                    PermissionReporter.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    viewModel.bindWechetDefaults(baseResp.code)
                }
                else -> {
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
    }

    override fun onDestroyView() {
        // Removes the handler added in onInit before the view goes away, so WXEntryActivity stops
        // passing replies to this instance.
        WXEntryActivity.removeHandler(this)
        super.onDestroyView()
    }

    override fun onInit() {
        PermissionReporter.reportPageShow()
        loadShowHint()
        WXEntryActivity.addHandler(this)
        // A missing Bundle or key gives false.
        autoLogin = arguments?.getBoolean(argumentKey, false) ?: false
        if (autoLogin) {
            viewModel.registerDefaults()
        }
        activity?.let {
            binding.tvQuickTitle.setLayoutParams((binding.tvQuickTitle.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // Puts the title below the status bar: for example, a 72 px status bar plus 20dp
                // at density 3 gives a top margin of 132 px.
                topMargin = AlienScreeUtils.getStatusBarHeight(it) + 20.dp.toInt()
            })
        }
        // True only if the device is in the alternate config list and App.agreed is set.
        val isAgreed = GlobalInstance.isInProConfigAltList() && App.agreed
        // When review is pending outside the alternate list and the third flag is off, the page
        // shows the account-login background and a visible, unticked privacy box; otherwise it
        // shows the WeChat image and background.
        if (!GlobalInstance.isInProConfigAltList() && GlobalInstance.isMarketReviewPending() && !GlobalInstance.isFlagMatchThree()) {
            binding.tvQuickTitle.setBackgroundResource(R.drawable.bg_dialog_wechat_account_login)
            binding.llPrivacy.setVisibility(View.VISIBLE)
            binding.cbPrivacy.setVisibility(View.VISIBLE)
            binding.cbPrivacy.setChecked(false)
        } else {
            binding.btnLogin.setImageResource(R.drawable.ic_wechat_login)
            binding.tvQuickTitle.setBackgroundResource(R.drawable.bg_dialog_wechat_login)
        }
        // The checks from here on run in order, and each one can overwrite the image or checkbox
        // state set by an earlier one.
        if (GlobalInstance.isFlagMatchTwo() && App.agreed) {
            binding.btnLogin.setImageResource(R.drawable.ic_account_login)
        }
        if (GlobalInstance.isProConfigListed()) {
            binding.cbPrivacy.setChecked(false)
        }
        if (!isAgreed) {
            // When not agreed, the box is shown unticked only if some configured agreement matches
            // this channel, or the fixed channel string, and the version comparison does not
            // return -1; with no config or no match, the box stays as set above.
            GlobalInstance.commonConfig?.agreements?.firstOrNull {
                (it.channel == DeviceInfo.getChannel() || it.channel == StringDecoder.decode(byteArrayOf(), byteArrayOf())) && AppUtils.compareVersions(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.version) != -1
            }?.let {
                binding.cbPrivacy.setChecked(false)
                binding.cbPrivacy.setVisibility(View.VISIBLE)
            }
        } else {
            binding.cbPrivacy.setChecked(false)
            binding.cbPrivacy.setVisibility(View.VISIBLE)
        }
        if (GlobalInstance.isFlagMatchFive() && App.agreed) {
            binding.cbPrivacy.setChecked(false)
            binding.cbPrivacy.setVisibility(View.VISIBLE)
        }

        if (App.agreed) {
            binding.llPrivacy.setVisibility(View.VISIBLE)
        }
        // Every listener points at this fragment, so onViewClick dispatches by view id; ids with
        // no branch there only reach super.onViewClick.
        binding.tvQuickTitle.setOnClickListener(this)
        binding.tvLoginPrivacy.setOnClickListener(this)
        binding.llLoginTitle.btnClose.setOnClickListener(this)
        binding.btnDirect.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.ivWechatCheck.setOnClickListener(this)
        binding.tvAgreement.setOnClickListener(this)
        binding.tvPrivacy.setOnClickListener(this)
        if (ProConfigs.enable) binding.tvLoginPrivacy.setVisibility(View.VISIBLE)
        else binding.tvLoginPrivacy.setVisibility(View.INVISIBLE)

        if (GlobalInstance.isFlagMatchOne()) {
            binding.llPrivacy.setVisibility(View.VISIBLE)
        }
        // One color is used for both linked phrases and their click highlight.
        val bgColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        SpanUtils.with(binding.tvAgreeProtocolTips).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).setForegroundColor(bgColor).setBold()
            .setClickSpan(bgColor, false) {
                // The fast-click check stops a double tap from opening two web pages.
                if (!ClickUtils.isFastClick()) navigateAgreement()
            }.append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).setForegroundColor(Color.WHITE)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).setForegroundColor(bgColor).setBold()
            .setClickSpan(bgColor, false) {
                if (!ClickUtils.isFastClick()) navigatePrivacy()
            }
            .create()

        // Any emission, whatever its value, reports 0 and closes the page; the observer is bound
        // to the fragment's own lifecycle rather than the view's.
        viewModel.registerKeyLive.observe(this) { acessKey ->
            callback?.back(0)
            close()
        }
    }

    /**
     * 前置查询实名认证弹框显示入口
     */
    private fun loadShowHint() {
        // Sends eight entries: one fixed pair and seven values read from Common.headers, which can
        // be null when a header is absent; the call runs in lifecycleScope.
        queryCase.invoke(hashMapOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) to Common.headers[(StringDecoder.decode(byteArrayOf(), byteArrayOf()))], StringDecoder.decode(byteArrayOf(), byteArrayOf()) to Common.headers[(StringDecoder.decode(byteArrayOf(), byteArrayOf()))], StringDecoder.decode(byteArrayOf(), byteArrayOf()) to Common.headers[(StringDecoder.decode(byteArrayOf(), byteArrayOf()))], StringDecoder.decode(byteArrayOf(), byteArrayOf()) to Common.headers[(StringDecoder.decode(byteArrayOf(), byteArrayOf()))], StringDecoder.decode(byteArrayOf(), byteArrayOf()) to Common.headers[(StringDecoder.decode(byteArrayOf(), byteArrayOf()))], StringDecoder.decode(byteArrayOf(), byteArrayOf()) to Common.headers[(StringDecoder.decode(byteArrayOf(), byteArrayOf()))], StringDecoder.decode(byteArrayOf(), byteArrayOf()) to Common.headers[(StringDecoder.decode(byteArrayOf(), byteArrayOf()))]),lifecycleScope) { result ->
            result.fold({

            }, {
                // Failures are ignored. On success the privacy row is shown if isShow is set,
                // adultSymbol is false (null does not count) or isChannelMatch is set; this code
                // never hides it.
                if(it.isShow){
                    Ui.show(binding.llPrivacy)
                }else if(it.adultSymbol==false){
                    Ui.show(binding.llPrivacy)
                }else if(it.isChannelMatch){
                    Ui.show(binding.llPrivacy)
                }
                // Returns the value unchanged so that both branches of fold have the same result
                // type.
                it
            })

        }
    }
}
