/*
 * Runs the splash screen's start-up calls as use cases on viewModelScope and publishes their
 * results through LiveData. Registration, user state and unbinding share runRetried, which waits
 * RETRY_DELAY after a failure and calls again until the tries run out, then posts a status code.
 * Config and WeChat binding pass their retry counters to separate handler objects instead. Because
 * UseCase delivers results on the main thread, the callbacks set LiveData values directly.
 */
package com.norritro.pzds.business.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import StringDecoder.StringDecoder
import app.usecase.AccessKeyUseCase
import app.usecase.LockUseCase
import app.usecase.RegisterUseCase
import app.usecase.UnregisterUseCase
import app.usecase.UserInfoUseCase
import com.mivono.base.vm.BaseViewModel
import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.interactor.UseCase
import com.mivono.data_core.share.CoreMMKV
import com.norritro.pzds.business.invite.InviteRepository
import com.norritro.pzds.entity.AccessKey
import com.norritro.pzds.entity.CommonConfig
import com.norritro.pzds.global.GlobalInstance
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.cocos2dx.javascript.AppActivity
import usecase.BindMasterUseCase

/**
 * The start-up's calls: registration of the device, the remote config, the user's state, WeChat binding and the
 * promo videos. A call that fails is tried again [RETRY_COUNT] times; then [statusLive] names it for the retry
 * dialog: 0 registration, 1 config, 2 user state, 3 WeChat binding, 4 unbinding.
 */
class SplashViewModel : BaseViewModel() {

    companion object {
        /**
         * Retries after the first attempt, so four calls in all.
         */
        const val RETRY_COUNT = 3
        const val RETRY_DELAY = 1000L
    }

    /** The access key of a registration or a WeChat binding. */
    val accessKeyData = MutableLiveData<AccessKey>()
    /**
     * A read-only view of accessKeyData for observers; the pairs below follow the same pattern.
     */
    val registerKeyLive: LiveData<AccessKey> = accessKeyData

    val configData = MutableLiveData<CommonConfig>()
    val configLive: LiveData<CommonConfig> = configData

    val statusData = MutableLiveData<Int>()
    val statusLive: LiveData<Int> = statusData

    /** Whether to enter the app in the restricted mode (the market shell). */
    val enterLive = MutableLiveData<Boolean>()

    /** Gets the device an account and its access key. */
    fun registerDefaults(retryCount: Int = RETRY_COUNT) =
        runRetried(RegisterUseCase(MiddleRepositorySupplier()), 0, retryCount) { key ->
            GlobalInstance.updateAuthHeader(key.accessKey)
            // The access key goes into the auth header for later requests and into MMKV under a
            // key from StringDecoder, so it is still there after a restart.
            CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), key.accessKey)
            accessKeyData.value = key
        }

    fun getConfigDefaults(retryCount: Int = RETRY_COUNT) = getConfig(retryCount, 0, RETRY_DELAY)

    fun getConfig(retryCount: Int = RETRY_COUNT, curRetryCount: Int = 0, delayMs: Long = RETRY_DELAY) {
        // The error handler receives this view model, the current try, the limit and the delay.
        ConfigCaseSupplier()(Unit, viewModelScope) { result ->
            result.fold(GetConfigErrorHandler(this, curRetryCount, retryCount, delayMs), GetConfigSuccessHandler(this))
        }
    }

    /** Loads the user; a restricted user enters the app in the restricted mode. */
    fun refreshDefaults(retryCount: Int = RETRY_COUNT) =
        runRetried(UserInfoUseCase(MiddleRepositorySupplier()), 2, retryCount) { user ->
            GlobalInstance.currentUser = user
            // enterLive is set last, so its observers already find currentUser updated.
            user.save()
            enterLive.value = user.isRestricted
        }

    /** Gives the device's account up and forgets it. */
    fun unbindDefaults(retryCount: Int = RETRY_COUNT) =
        runRetried(UnregisterUseCase(MiddleRepositorySupplier()), 4, retryCount) { GlobalInstance.logout() }

    fun bindWechetDefaults(authCode: String) = bindWechet(authCode, RETRY_COUNT, 0, RETRY_DELAY)

    /** Binds the account to the WeChat user whose [authCode] WeChat handed back. */
    fun bindWechet(authCode: String, retryCount: Int, curRetryCount: Int, delayMs: Long) {
        // The code WeChat returned is sent as the request's code parameter and also handed to the
        // error handler for another try.
        AccessKeyUseCase(MiddleRepositorySupplier())(hashMapOf<String, Any>("code" to authCode), viewModelScope) { result ->
            result.fold(BindWechetErrorHandler(this, curRetryCount, retryCount, delayMs, authCode), BindWechetSuccessHandler(this))
        }
    }

    /** Binds the user to the inviter whose code the app kept, when it kept one. */
    fun bindMasterIfNeedOf() {
        val masterId = CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        // Nothing is bound when no inviter id is stored, whether it is null or empty.
        if (masterId.isNullOrEmpty()) return
        // Tried once, with no retry.
        BindMasterUseCase(InviteRepository.Share.repository)(masterId, viewModelScope, BindMasterIfNeedHandler)
    }

    /** Fetches the promo videos, which are cached for the promo pages. */
    fun pullFakeVideo() {
        FakeVideoCaseSupplier()(Unit, viewModelScope) { result ->
            result.fold(PullFakeVideoErrorHandler(this)) { list ->
                AppActivity.setDspModel(list.dsp)
                PullFakeVideoSuccessHandler(list)
            }
        }
    }

    /** Asks the server whether the account may play (its lock); a failure is reported. */
    fun requestPermission() {
        // The session id is sent as userId.
        LockUseCase(MiddleRepositorySupplier())(hashMapOf<String, Any>("userId" to GlobalInstance.sessionId), viewModelScope) { result ->
            result.fold(::handleError) { it }
        }
    }

    /** Runs [case]; a failure is reported and tried again while tries are left, then [status] is posted. */
    private fun <T> runRetried(case: UseCase<T, Unit>, status: Int, retryCount: Int, curRetryCount: Int = 0, onSuccess: (T) -> Unit) {
        case(Unit, viewModelScope) { result ->
            result.fold({ e ->
                handleError(e)
                // A 401 ClientException ends the chain at once, with no retry and no status post.
                if (e is ClientException && e.code == 401) return@fold Unit
                // Example: with retryCount 3 the attempts run with curRetryCount 0, 1, 2 and 3,
                // about a second apart, and the fourth failure posts status.
                if (curRetryCount < retryCount) {
                    // Launched on viewModelScope, so clearing the view model cancels any pending
                    // retry.
                    viewModelScope.launch {
                        delay(RETRY_DELAY)
                        runRetried(case, status, retryCount, curRetryCount + 1, onSuccess)
                    }
                } else {
                    statusData.value = status
                }
            }, onSuccess)
        }
    }
}
