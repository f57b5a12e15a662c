/*
 * Runs app startup from the splash screen. It checks the user agreement, registers or loads config
 * through the view model, then either shows a splash ad, a login fragment, or starts the next
 * activity. Control goes checkAgreement → startPermissionFlow → view-model LiveData watched in
 * observeViewModel → normalProcess or onEnterModeDecided → startAds or navigateHome → enterApp.
 * The launched and adLoaded flags send any later arrival at startAds straight to navigateHome.
 * Background music plays between onResume and onStop, and failed requests open a retry dialog that
 * can rerun a view-model call or end the process.
 */
package com.norritro.pzds.business.splash

import android.app.ActivityManager
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import ad.display.SplashAdController
import analytics.PageTracker
import app.mirevel.AppInitializer
import app.util.AppUtils
import app.effects.DeviceHelper
import com.norritro.pzds.common.utils.LogM
import callback.ResultCallback
import ad.AdEventListener
import sdk.SdkInitializer
import model.StatusResult
import analytics.TrackEvent
import StringDecoder.StringDecoder
import com.mivono.base.ui.BaseFragment
import com.mivono.base.ui.VMActivity
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.mivono.extension.launchActivity
import com.mivono.extension.showToast
import com.mivono.utils.Toast
import com.norritro.pzds.R
import com.norritro.pzds.application.App
import com.norritro.pzds.business.market.DataSet
import com.norritro.pzds.business.market.MarketAgreement
import com.norritro.pzds.business.market.fakeshell.MarketNewActivity
import com.norritro.pzds.common.extension.launchDelayed
import com.norritro.pzds.common.service.CommonApi
import com.norritro.pzds.databinding.ActivitySplashBinding
import com.norritro.pzds.global.GlobalInstance
import com.norritro.pzds.helper.PermissionsHelper
import com.norritro.pzds.wxapi.WXPlatform
import java.util.Timer
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.cocos2dx.javascript.AppActivity

class SplashActivity : VMActivity<ActivitySplashBinding, SplashViewModel>() {

    companion object {
        /**
         * Lives in the companion, so one timer is shared by every instance of the activity; null
         * means no heartbeat is running.
         */
        private var heartbeatTimer: Timer? = null

        // Periodically reports the online status while the config allows it
        fun startHeartbeat() {
            // All three checks must pass: device info is loaded, a common config exists, and
            // onlineReport is not false. A null onlineReport passes, because `null != false` is
            // true.
            if (PermissionsHelper.instance.isInfoLoaded()) {
                if (GlobalInstance.commonConfig != null) {
                    if (GlobalInstance.commonConfig?.onlineReport != false) {
                        val lock = ReentrantLock()
                        lock.lock()
                        // A timer is built only when none exists, so repeated calls keep a single
                        // heartbeat running.
                        if (heartbeatTimer == null) {
                            // Daemon timer whose first run is after 100 ms and then every 60000 ms
                            // (one minute).
                            heartbeatTimer = timer(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true, 100L, 60000L) {
                                LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + Thread.currentThread().id)
                                // runCatching swallows any exception from the synchronous request,
                                // so one failed report does not end the timer thread; the response
                                // is ignored.
                                runCatching { CommonApi.CommonService.instance.reportOnline().execute() }
                            }
                        }
                        lock.unlock()
                    }
                }
            }
        }

        /**
         * A cancelled Timer cannot be scheduled again, so the field is cleared and the next
         * startHeartbeat builds a new one.
         */
        fun stopHeartbeat() {
            heartbeatTimer?.cancel()
            heartbeatTimer = null
        }
    }

    /**
     * Receives the SDK init result. App.agreed becomes true only when status is exactly 1; a null
     * result or any other status sets it false, and a failure leaves it unchanged.
     */
    class StatusCallback : ResultCallback<StatusResult> {

        override fun onSuccess(result: StatusResult?) {
            val status = result?.status
            App.agreed = status != null && status == 1
        }

        override fun onFailed(message: String) {
        }
    }

    /**
     * Built lazily on first use at 0.8 volume on both channels; onResume, onEnterModeDecided and
     * onDestroy all go through this property.
     */
    private val bgmPlayer: MediaPlayer by lazy {
        MediaPlayer.create(this, R.raw.bg_music).also {
            it.setVolume(0.8f, 0.8f)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_splash
    override fun viewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    /**
     * Set by the first startAds call; any later call skips the ad and goes home.
     */
    private var launched: Boolean = false
    /**
     * Time of the last back press outside a BaseFragment, used for the 800 ms double-press exit.
     */
    private var lastBackPressTime = 0L
    /**
     * Set by handleTokenExpired and cleared by the next permission callback, which sends an extra
     * tracking event once.
     */
    private var tokenExpired = false
    /**
     * Set when registration emits; it makes startAds skip the ad.
     */
    private var adLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this flag the first image and the text view get alternate artwork.
        if (GlobalInstance.isFlagMatchTwo()) {
            baseBinding.firstImage.setImageResource(R.mipmap.img_icon1)
            baseBinding.textView.setBackgroundResource(R.mipmap.sp_boot_purple)
        }
        // StatusCallback writes App.agreed whenever the SDK answers, which may be after the flow
        // below has started.
        SdkInitializer.init(
            App.instance,
            null,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DeviceInfo.getDeviceId(),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StatusCallback()
        )
        // Observers are attached before checkAgreement, so results posted by the flow it starts
        // reach this activity.
        observeViewModel()
        checkAgreement()
    }

    /**
     * Built once and reused. The positive button reruns registration; the negative one ends the
     * whole process.
     */
    private val tokenDialog: AlertDialog by lazy {
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_tips)
            .setMessage(R.string.unbind_device_tips)
            .setPositiveButton(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { _, _ ->
                viewModel().registerDefaults()
                tokenDialog.dismiss()
            }
            .setNegativeButton(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { _, _ ->
                tokenDialog.dismiss()
                killSelf()
            }.create()
    }

    override fun handleTokenExpired() {
        super.handleTokenExpired()
        tokenDialog.show()
        // Recorded so the next permission callback sends the extra token tracking event.
        tokenExpired = true
    }

    // Removes all app tasks and ends the process
    private fun killSelf() {
        val am = getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as ActivityManager
        am.appTasks.forEach { t -> t.finishAndRemoveTask() }
        am.killBackgroundProcesses(packageName)
        Process.killProcess(Process.myPid())
    }

    private var retryDialog: AlertDialog? = null

    override fun onDestroy() {
        super.onDestroy()
        bgmPlayer.release()
    }

    private fun hideLoading() {
        baseBinding.loading.loadingView.visibility = View.GONE
    }

    private fun showLoading() {
        baseBinding.loading.loadingView.visibility = View.VISIBLE
    }

    private fun observeViewModel() {
        // Existing observers are removed first, so running this again does not attach duplicates.
        viewModel().registerKeyLive.removeObservers(this)
        viewModel().configLive.removeObservers(this)
        viewModel().enterLive.removeObservers(this)
        viewModel().statusLive.removeObservers(this)
        viewModel().registerKeyLive.observe(this) {
            // After registration, adLoaded makes startAds go straight home, and the config fetch
            // follows.
            adLoaded = true
            viewModel().getConfigDefaults()
        }
        viewModel().configLive.observe(this) {
            // Config is saved before branching. marketReview false goes home at once; in a
            // restricted region a stored agreement decides; otherwise the permission-and-ad path
            // runs.
            it.save()
            if (!it.marketReview) {
                navigateHome()
            } else if (GlobalInstance.isRestrictedRegion()) {
                // The stored boolean defaults to false. True posts enterLive=true, which reaches
                // onEnterModeDecided; false calls refreshDefaults.
                App.agreed = CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                if (App.agreed) {
                    viewModel().enterLive.value = true
                } else {
                    viewModel().refreshDefaults()
                }
            } else {
                normalProcess()
            }
        }
        viewModel().enterLive.observe(this) { enterMain -> onEnterModeDecided(enterMain) }
        viewModel().statusLive.observe(this) { value -> showRetryDialog(value) }
    }

    private fun showRetryDialog(value: Int?) {
        // The dialog is built once, so its positive button keeps the value from the call that
        // built it. Codes are 0 register, 1 config, 2 refresh and 4 unbind, each passed 0; any
        // other value only dismisses.
        if (retryDialog == null) {
            retryDialog = AlertDialog.Builder(this)
                .setTitle(R.string.dialog_tips)
                .setMessage(R.string.request_faild)
                .setPositiveButton(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { _, _ ->
                    when (value) {
                        0 -> viewModel().registerDefaults(0)
                        1 -> viewModel().getConfigDefaults(0)
                        2 -> viewModel().refreshDefaults(0)
                        4 -> viewModel().unbindDefaults(0)
                    }
                    retryDialog?.dismiss()
                }.setNegativeButton(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { _, _ ->
                    retryDialog?.dismiss()
                    killSelf()
                }.create()
        }
        retryDialog?.show()
    }

    private fun startAds() {
        // Check-and-set under a lock, so only the first caller goes on to the ad path.
        synchronized(this) {
            LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + launched)
            if (launched) {
                navigateHome()
                return
            }
            launched = true
        }
        // Outside pending market review, a missing splash ad config shows a toast and goes home
        // instead of initialising ads.
        if (!GlobalInstance.isMarketReviewPending()) {
            if (GlobalInstance.commonConfig?.adConf()?.splash == null) {
                Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                navigateHome()
                return
            }
            AppInitializer.initIfNeeded(true, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        // Once registration has emitted, the ad is skipped entirely.
        if (adLoaded) {
            navigateHome()
            return
        }
        // The ad runs on the main thread. Close and error both go home, and success only hides the
        // loading view and tracks; a null splash config shows nothing here.
        lifecycleScope.launch(Dispatchers.Main) {
            val splash = GlobalInstance.commonConfig?.adConf()?.splash
            splash?.let {
                SplashAdController.create(
                    this@SplashActivity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    0,
                    baseBinding.frameLayout,
                    it,
                    object : AdEventListener() {
                        override fun onAdShow() {
                        }

                        override fun onAdClose() {
                            baseBinding.frameLayout.visibility = View.INVISIBLE
                            navigateHome()
                        }
                    }
                ).apply {
                    setErrorCallback { _ ->
                        navigateHome()
                    }
                    setSuccessCallback { _ ->
                        hideLoading()
                        PageTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    show()
                }
            }
        }
        // Called right after the coroutine is launched, without waiting for the ad.
        viewModel().requestPermission()
    }

    private fun checkAgreement() {
        // An accepted agreement skips the dialog. Otherwise one of two fragments asks; 1 saves
        // acceptance and continues, and any other value ends the process.
        if (AppUtils.isAgreementAccepted()) {
            startPermissionFlow()
        } else if (GlobalInstance.isProConfigListed()) {
            navigateFragment(MarketAgreement::class.java.name, {
                MarketAgreement { value ->
                    if (value == 1) {
                        AppUtils.saveAgreementAccepted()
                        startPermissionFlow()
                    } else {
                        killSelf()
                    }
                }
            })
        } else {
            navigateFragment(PopupAgreement::class.java.name, {
                PopupAgreement { value ->
                    if (value == 1) {
                        AppUtils.saveAgreementAccepted()
                        startPermissionFlow()
                    } else {
                        killSelf()
                    }
                }
            })
        }
    }

    private fun startPermissionFlow(init: Boolean = true) {
        // With flag three, registration is skipped and the app goes home. Otherwise, once device
        // info is ready, it registers when the auth header is null or empty, else it only fetches
        // config.
        showLoading()
        WXPlatform.regToWx(this@SplashActivity)
        if (GlobalInstance.isFlagMatchThree()) {
            viewModel().pullFakeVideo()
            navigateHome()
        } else {
            PermissionsHelper.instance.initDeviceInfo(this@SplashActivity) {
                if (GlobalInstance.authHeader.isNullOrEmpty()) {
                    viewModel().registerDefaults()
                } else {
                    viewModel().getConfigDefaults()
                }
            }
        }
    }

    override fun onBackPressed() {
        val currentFragment = getCurrentFragment()
        // A visible BaseFragment handles back first, and the activity handles it only if the
        // fragment declines.
        if (currentFragment != null && currentFragment.isAdded && !currentFragment.isDetached && currentFragment is BaseFragment) {
            if (!currentFragment.handleBackPressed()) {
                super.onBackPressed()
            }
        } else {
            val now = System.currentTimeMillis()
            // Example: a press at 1000 ms shows the toast; a press at 1500 ms is 500 < 800 and
            // exits; a press at 1900 ms instead would show the toast again.
            if (now - lastBackPressTime < 800) {
                super.onBackPressed()
            } else {
                getString(R.string.tip_exit_message).showToast()
            }
            // Updated on every press, so each toast restarts the 800 ms window.
            lastBackPressTime = now
        }
    }

    private fun normalProcess() {
        // After permissions are granted, the callback tracks notification state, uses up
        // tokenExpired, handles the route extra, then starts the ad path.
        PermissionsHelper.instance.applyPermissions(this@SplashActivity, this) {
            PageTracker.trackPair(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                if (DeviceHelper.areNotificationsEnabled()) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            if (tokenExpired) {
                PageTracker.initSensorsAndTrack(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                tokenExpired = false
            }
            handleIntent(intent)
            startAds()
        }
    }

    private fun runNormalProcessNoAds() {
        // Same as normalProcess except that startAds is not called; the caller goes home itself.
        PermissionsHelper.instance.applyPermissions(this@SplashActivity, this) {
            PageTracker.trackPair(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                if (DeviceHelper.areNotificationsEnabled()) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            if (tokenExpired) {
                PageTracker.initSensorsAndTrack(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                tokenExpired = false
            }
            handleIntent(intent)
        }
    }

    override fun onInit() {
        // Sets pendingMode to 1 on App.instance.
        App.instance.pendingMode = 1
        LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (GlobalInstance.isProConfigListed()) {
            baseBinding.secondImage.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Music is skipped for the alt list here, but onEnterModeDecided starts it whenever it is
        // not playing.
        if (!GlobalInstance.isInProConfigAltList()) {
            bgmPlayer.start()
        }
    }

    override fun onStop() {
        super.onStop()
        bgmPlayer.pause()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent replaces the stored one, so handleIntent reads its extras when the
        // agreement flow runs again.
        setIntent(intent)
        checkAgreement()
    }

    private fun enterApp(isMain: Boolean) {
        // Sends the tracking event before starting any activity.
        val event = TrackEvent.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        event.addString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        event.addString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.deviceCode())
        event.sendAsync()
        // The market activity opens only when isMain is set and the pro config list matches; every
        // other case launches AppActivity.
        if (isMain && GlobalInstance.isProConfigListed()) {
            DataSet.init(this@SplashActivity)
            startActivity(Intent(this@SplashActivity, MarketNewActivity::class.java))
        } else {
            launchActivity(AppActivity::class.java)
        }
        // This screen stays for 2000 ms while the next activity starts, then hides loading and
        // finishes; the job is tied to lifecycleScope.
        lifecycleScope.launchDelayed(2000L) {
            hideLoading()
            finish()
        }
    }

    private fun delayFinish(delay: Long) {
        // Finishes after the given number of milliseconds unless the lifecycle ends first.
        lifecycleScope.launch {
            delay(delay)
            finish()
        }
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        // 101 is the default when the extra is missing and tracks nothing; 5 tracks with an empty
        // third field; any other value tracks with a fixed third value.
        val toRoute = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 101)
        when (toRoute) {
            101 -> {
            }
            5 -> {
                PageTracker.trackTriple(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    ""
                )
            }
            else -> {
                PageTracker.trackTriple(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }
    }

    private fun navigateHome(fromIntent: Boolean = true, isMain: Boolean = false) {
        // The login fragment is shown only when fromIntent is true and a WeChat login is required,
        // and its callback continues to enterApp with the same isMain.
        if (fromIntent && GlobalInstance.needsWxLogin()) {
            LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            navigateFragment(LoginFragment::class.java.name, {
                LoginFragment { enterApp(isMain) }
            })
        } else {
            LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            enterApp(isMain)
        }
    }

    private fun onEnterModeDecided(enterMain: Boolean) {
        // The choice is persisted and mirrored into App.agreed before any routing.
        CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), enterMain)
        App.agreed = enterMain
        if (!bgmPlayer.isPlaying) bgmPlayer.start()
        if (enterMain) {
            // Inside this branch enterMain is true, so the check means not in the alt list and not
            // flag five. Example: enterMain=true with neither set takes the no-ad path;
            // enterMain=false goes to normalProcess.
            if (!GlobalInstance.isInProConfigAltList() && !GlobalInstance.isFlagMatchFive() || !enterMain) {
                runNormalProcessNoAds()
                PageTracker.trackProperties(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // The branch requires not being in the alt list, so fromIntent is false here and
                // the login fragment is skipped.
                navigateHome(GlobalInstance.isInProConfigAltList(), true)
                return
            }
        }
        // Reached when enterMain is false or the alt-list or flag-five check fails; this path
        // includes the ad.
        normalProcess()
    }
}
