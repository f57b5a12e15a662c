/*
 * Runs the unregister page. onInit titles it, logs an analytics event, makes the content text
 * scrollable and routes the close icon and submit button to onViewClick. Submit invokes
 * UnregisterUseCase on lifecycleScope. On success the user is logged out globally, a toast is
 * shown and a second later the app's tasks and process are ended. On failure showError turns the
 * exception into a toast or, for a 401, into the host activity's token-expired handling.
 */
package com.norritro.pzds.business.profile

import android.app.ActivityManager
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.usecase.UnregisterUseCase
import com.mivono.base.ui.BaseFragment
import com.mivono.base.ui.NoBindActivity
import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.exceptions.ServerException
import com.mivono.extension.showToast
import com.mivono.utils.Toast
import com.norritro.pzds.R
import com.norritro.pzds.common.extension.launchDelayed
import com.norritro.pzds.common.repository.MiddleRepository
import com.norritro.pzds.databinding.FragmentUnregisteredBinding
import com.norritro.pzds.global.GlobalInstance

class UnregisteredFragment @JvmOverloads constructor(
    qqGroup: String? = null
) : BaseFragment<FragmentUnregisteredBinding>() {

    private val unregisterCase by lazy {
        UnregisterUseCase(MiddleRepository.Share.instance.getRepository())
    }


    override fun getLayoutId() = R.layout.fragment_unregistered


    /**
     * Acts only when the host is a NoBindActivity; with any other host nothing happens.
     */
    fun onTokenExpired() {
        (requireActivity() as? NoBindActivity)?.handleTokenExpired()
    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view.id) {
            R.id.submit_ -> {
                unregisterCase.invoke(Unit, scope = lifecycleScope) {
                    it.fold(::showError) {
                        GlobalInstance.logout()
                        StringDecoder.StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ).showToast()

                        // The delay keeps the toast on screen for about a second before exitApp
                        // ends the process.
                        lifecycleScope.launchDelayed(1000) {
                            // 强制关闭App
                            exitApp()
                        }

                    }
                }
            }

            R.id.back, R.id.iv_close -> {
                close()
            }
        }
    }

    private fun showError(exception: Exception) {
        when (exception) {
            is NetworkException -> {
                Toast.show(exception.message)
            }

            is ServerException -> {
                Toast.show(exception.message)
            }
            is ClientException -> {
                // Only code 401 goes to token handling; other client errors show their message, as
                // network and server errors do.
                if (exception.code == 401) {
                    onTokenExpired()
                } else {
                    Toast.show(exception.message)

                }
            }

            else -> {
                // Any other exception type shows a fixed decoded message instead of its own text.
                Toast.show(StringDecoder.StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ))
            }
        }
    }

    override fun onInit() {
        binding.also {
            it.header.tvTitle.text = getString(R.string.write_off)
        }
        analytics.AnalyticsTracker.trackEvent(
                                StringDecoder.StringDecoder.decode(
                                    byteArrayOf(), byteArrayOf()
                                ))
        binding.content.movementMethod = ScrollingMovementMethod.getInstance()

        binding.header.ivClose.setOnClickListener(this)
        binding.submit.setOnClickListener(this)

    }


    /**
     * Order matters: the app's tasks are finished and removed from recents first, then the
     * package's background processes are killed, and killProcess on the app's own pid comes last
     * because nothing after it runs.
     */
    private fun exitApp() {
        val activityManager =
            context?.getSystemService(StringDecoder.StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )) as ActivityManager
        val list = activityManager.appTasks
        for (appTask in list) {
            appTask.finishAndRemoveTask()
        }
        activityManager.killBackgroundProcesses(context?.packageName)
        android.os.Process.killProcess(android.os.Process.myPid())

    }

}
