/*
 * Runs a forced-update screen that shows the new version's description and only offers two
 * choices: quit the app or download and install the update. Tapping the icon starts an Aria
 * download of the update file into the app's files directory. Aria then reports progress back
 * through the proxy listener to the onDownload handlers, which update the progress bar and icon
 * and launch the installer once the file is complete. The downloading flag and the icon's enabled
 * state are shared across the click handler and these callbacks. Registration in onInit must be
 * paired with unRegister in onDestroyView.
 */
package com.norritro.pzds.business.update

import android.app.ActivityManager
import android.os.Process
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.effects.AnimatorHelper
import analytics.PageTracker
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.mivono.base.ui.BaseFragment
import com.mivono.utils.ThreadUtils
import com.mivono.utils.Toast
import com.norritro.pzds.R
import com.norritro.pzds.databinding.UpgradeMustBinding
import com.norritro.pzds.entity.VersionCheckEntity
import com.tencent.bugly.crashreport.CrashReport
import StringDecoder.StringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OverlayUpdateMust @JvmOverloads constructor(
    private val versionEntity: VersionCheckEntity? = null
) : BaseFragment<UpgradeMustBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.upgrade_must
    }

    override fun isTitleBarVisible(): Boolean {
        return false
    }

    /**
     * Set true only when Aria reports the start and cleared on cancel, fail or complete, so it
     * blocks a second start while a download runs.
     */
    private var downloading = false
    override fun onInit() {
        PageTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()));
        Aria.download(this).register()
        binding.closeIcon.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.iconImage.setOnClickListener(this)

        versionEntity?.let {
            it.desc?.let {
                binding.messageText.text = it
            }
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            // Both the title and the close icon quit the app, since this screen offers no way to
            // skip the update.
            R.id.title_text, R.id.close_icon -> {
                exitApp()
            }

            R.id.iconImage -> {
                // The icon is disabled at once so repeated taps cannot queue several downloads
                // before Aria reports the start.
                binding.iconImage.isEnabled = false
                if (downloading) {
                    return
                }
                versionEntity?.downloadUrl?.let { url ->
                    val filename = url.substring(url.lastIndexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf())) + 1)
                    val localFile = File(requireActivity().filesDir, filename)
                    // Drop any stale record so the download starts fresh
                    if (Aria.download(this).taskExists(url)) {
                        Aria.get(requireActivity()).delRecord(
                            1,
                            localFile.absolutePath, true
                        )
                    }
                    // create() starts the task, and from here on all feedback arrives through the
                    // listener callbacks below.
                    Aria.download(this).load(url).setFilePath(localFile.absolutePath)
                        .ignoreCheckPermissions().ignoreFilePathOccupy().create()
                }
            }
        }
    }

    // Finishes every task of the app and kills its process
    fun exitApp() {
        // The decoded service name must resolve to the activity manager, or the cast throws
        // ClassCastException.
        val am = requireActivity().getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as ActivityManager
        val appTasks = am.getAppTasks()
        for (recentTask in appTasks) {
            recentTask.finishAndRemoveTask()
        }
        // Background processes are killed first, because killing this process ends the method.
        am.killBackgroundProcesses(requireActivity().packageName)
        Process.killProcess(Process.myPid())
    }

    override fun onDestroyView() {
        Aria.download(this).unRegister()
        super.onDestroyView()
    }

    fun onDownloadStart(task: DownloadTask) {
        // Only events for this entity's URL are handled, so other Aria tasks registered to this
        // fragment leave the screen untouched.
        if (this.versionEntity?.downloadUrl != task.key) {
            return
        }
        // The UI work is posted to the main thread, so downloading becomes true only when the
        // coroutine runs, not when the callback returns.
        lifecycleScope.launch(Dispatchers.Main) {
            downloading = true
            binding.progressBar.max = 100
            binding.progressBar.progress = 0
            binding.progressBar.visibility = View.VISIBLE
            binding.iconImage.setImageResource(R.drawable.upgrade_loading)
        }
    }

    fun onDownloadProgress(task: DownloadTask) {
        if (this.versionEntity?.downloadUrl != task.key) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            binding.progressBar.max = 100
            // The bar's max is 100, so task.percent maps directly onto it.
            binding.progressBar.progress = task.percent
        }
    }

    fun onDownloadCancel(task: DownloadTask) {
        if (this.versionEntity?.downloadUrl != task.key) {
            return
        }
        // Unlike the start handler, the flag is cleared at once rather than inside the posted
        // block.
        downloading = false
        lifecycleScope.launch(Dispatchers.Main) {
            binding.iconImage.isEnabled = true
            binding.iconImage.setImageResource(R.drawable.upgrade_logo)
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

    }

    fun onDownloadComplete(task: DownloadTask) {
        if (this.versionEntity?.downloadUrl != task.key) {
            return
        }
        // A detached fragment has no view to update, so the result is dropped.
        if (isDetached) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            binding.iconImage.isEnabled = true
            binding.iconImage.setImageResource(R.drawable.upgrade_logo)
            downloading = false
            // The installer runs only when Aria marks the task complete; otherwise the icon is
            // just reset.
            if (task.isComplete) {
                binding.progressBar.progress = 100
                // The check is repeated because the coroutine may run after the fragment has left
                // its activity, where requireActivity would throw.
                if (isAdded && !isDetached) {
                    AnimatorHelper.installApk(task.filePath, requireActivity())
                }
            }
        }
    }

    fun onDownloadFail(task: DownloadTask, e: Exception?) {
        if (this.versionEntity?.downloadUrl != task.key) {
            return
        }
        if (e != null) {
            // A non-null exception is reported to Bugly together with the main thread.
            CrashReport.postCatchedException(e, ThreadUtils.mainThread)
        }
        downloading = false
        lifecycleScope.launch(Dispatchers.Main) {
            binding.iconImage.isEnabled = true
            binding.iconImage.setImageResource(R.drawable.upgrade_logo)
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

}
