/*
 * Shows a usage-time notice and can shut down the whole app. The text comes from the tips argument
 * or from onlineTime, which is counted in seconds. onInit picks the text and sets tipsState, and
 * onClick reads tipsState to decide whether confirm exits the app or only closes the fragment. A
 * back press always exits, and onlineTime is kept across recreation through the saved-instance
 * bundle.
 */
package com.norritro.pzds.business.realname

import android.app.ActivityManager
import android.os.Bundle
import android.view.View
import StringDecoder.StringDecoder
import com.mivono.base.ui.BaseFragment
import com.norritro.pzds.R
import com.norritro.pzds.application.App
import com.norritro.pzds.databinding.RealNameTipsBinding
import java.util.Calendar
import kotlin.math.min

class RealNameTips @JvmOverloads constructor(
    private var onlineTime: Long = 0, private var tips: String = ""
) : BaseFragment<RealNameTipsBinding>() {
    override fun getLayoutId() = R.layout.real_name_tips
    /**
     * A value of 1 marks a blocking notice, where confirm exits the app instead of closing. It
     * stays 0 for the warnings shown before the hour is up.
     */
    private var tipsState: Int = 0

    override fun onBackPressed(): Boolean {
        exitApp()
        return true
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.confirm_button -> {
                if (tipsState == 1) {
                    exitApp()
                } else {
                    close()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only onlineTime is written to the bundle. On restore, a missing key falls back to 0.
        outState.putLong(ONLINE_TIME_KEY, onlineTime)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            onlineTime = it.getLong(ONLINE_TIME_KEY, 0)
        }
    }

    override fun onInit() {
        binding.root.findViewById<View>(R.id.confirm_button).setOnClickListener(this)
        // A non-empty tips argument overrides the time-based text and always makes the notice
        // blocking.
        if (tips.isNotEmpty()) {
            binding.contentText.text = tips
            tipsState = 1
        } else if (!App.agreed && countdownActive) {
            // onlineTime is counted in seconds
            if (onlineTime >= 60 * 60) {
                // Once onlineTime reaches one hour, the notice becomes blocking.
                binding.contentText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tipsState = 1
            }
            else if (onlineTime >= 45 * 60) {
                // Example: with onlineTime at 3000 s, remainingTime is 600 and minutesLeft is 10,
                // and the format argument is 3000/3600, about 0.83 hours.
                val remainingTime = 60 * 60 - min(onlineTime, 60 * 60L)
                val minutesLeft = remainingTime / 60
                binding.contentText.text =
                    (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + minutesLeft + StringDecoder.decode(byteArrayOf(), byteArrayOf())).format(
                        onlineTime / (60 * 60).toFloat()
                    )
            } else
                binding.contentText.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()).format(
                        onlineTime / (60 * 60).toFloat()
                    )
        }
    }

    fun exitApp() {
        // Without a context the call does nothing, so a back press still returns true while the
        // app stays open.
        if (context != null) {
            val activityManager =
                context!!.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as ActivityManager
            val appTasks = activityManager.appTasks
            // Each app task is finished and removed before the process is killed.
            for (task in appTasks) {
                task.finishAndRemoveTask()
            }
            activityManager.killBackgroundProcesses(context!!.packageName)
            // Killing its own pid ends the process, so no code after this call runs.
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }

    companion object {
        @JvmField
        val ONLINE_TIME_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private var countdownActive: Boolean = false
        /**
         * The flag lives in the companion object, so every instance reads the same value.
         */
        fun getCountdownActive() = countdownActive

        /** Whether today is a day whose evening hour (20:00-21:00) minors may play: Friday, Saturday or Sunday. */
        fun checkTime(): Boolean = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) in
            intArrayOf(Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY)
    }
}
