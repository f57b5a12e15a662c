/*
 * A fragment that shows an update panel, downloads the new package with Aria when the icon is
 * tapped, and passes the finished file to an installer. onInit registers the fragment with Aria
 * and onDestroyView unregisters it. In between, the proxy routes Aria's callbacks into the
 * onDownload methods. Each callback ignores tasks whose key is not the entity's downloadUrl, then
 * updates the progress bar and icon inside a main-dispatcher coroutine on lifecycleScope. That
 * coroutine is cancelled with the view lifecycle.
 */
package com.norritro.pzds.business.update

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.effects.AnimatorHelper
import analytics.AnalyticsTracker
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.mivono.base.ui.BaseFragment
import com.mivono.utils.ThreadUtils
import com.mivono.utils.Toast
import com.norritro.pzds.R
import com.norritro.pzds.databinding.UpgradeBinding
import com.norritro.pzds.entity.VersionCheckEntity
import com.tencent.bugly.crashreport.CrashReport
import StringDecoder.StringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OverlayUpdate @JvmOverloads constructor(
  private val versionEntity: VersionCheckEntity? = null
) :
  BaseFragment<UpgradeBinding>() {
  /**
   * Set to true only in onDownloadStart's coroutine, so a tap handled before that callback runs
   * still sees false.
   */
  private var downloading = false
  override fun onInit() {
    // Must stay paired with unRegister in onDestroyView.
    Aria.download(this).register()
    binding.run {
      AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
      coverImage.setOnClickListener(this@OverlayUpdate)
      iconImage.setOnClickListener(this@OverlayUpdate)
      // A null entity or null field leaves the layout's default text in place.
      versionEntity?.version?.let { messageText.text = "$it" }
      versionEntity?.desc?.let { percentText.text = it }
    }
  }

  override fun onViewClick(view: View) {
    super.onViewClick(view)
    when (view.id) {
      R.id.coverImage -> {
        close()
      }
      R.id.iconImage -> {
        // The icon is disabled before the guard and is only re-enabled by a cancel, fail or
        // complete callback for this URL.
        binding.iconImage.isEnabled = false
        if (downloading) {
          return
        }

        // The file name is the part of the URL after the last separator match. If there is no
        // match, lastIndexOf gives -1, the +1 gives 0, and the whole URL becomes the name.
        versionEntity?.downloadUrl?.let { url ->
          val localPath =
            File(
              requireActivity().filesDir,
              url.substring(url.lastIndexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf())) + 1)
            )
          // 查看是否已经缓存有这个地址的文件，如果是把原来下载的文件和记录删除
          if (Aria.download(this).taskExists(url))
            Aria.get(requireActivity()).delRecord(1, localPath.absolutePath, true)

          // 构建载体下载器
          Aria.download(this)
            .load(url)     //读取下载地址
            .setFilePath(localPath.absolutePath) //设置文件保存的完整路径
            .ignoreCheckPermissions()      //忽略 Aria 内部的读写权限检测
            .ignoreFilePathOccupy() //忽略文件路径占用
            .create()              //创建下载任务
        }
      }
    }
  }

  override fun getLayoutId(): Int = R.layout.upgrade

  override fun isFullScreen(): Boolean = false

  override fun onDestroyView() {
    Aria.download(this).unRegister()
    super.onDestroyView()
  }

  fun onDownloadRunning(task: DownloadTask) {
    // Matching on task.key keeps callbacks for other downloads from touching this panel.
    if (versionEntity?.downloadUrl != task.key) {
      return
    }
    lifecycleScope.launch(Dispatchers.Main) {
      binding.progressBar.max = 100
      // The percent is read against the max of 100 set just above, so 42 fills 42% of the bar.
      binding.progressBar.progress = task.percent
    }
  }

  fun onDownloadCancel(task: DownloadTask) {
    if (versionEntity?.downloadUrl != task.key) {
      return
    }
    downloading = false
    lifecycleScope.launch(Dispatchers.Main) {
      binding.iconImage.isEnabled = true
      binding.iconImage.setImageResource(R.mipmap.upgrade_logo)
      Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
  }

  fun onDownloadFail(task: DownloadTask, e: Exception?) {
    if (versionEntity?.downloadUrl != task.key) {
      return
    }
    // A null exception skips the crash report, but the UI reset below still runs.
    e?.let { CrashReport.postCatchedException(e, ThreadUtils.thread) }
    downloading = false
    lifecycleScope.launch(Dispatchers.Main) {
      binding.iconImage.isEnabled = true
      binding.iconImage.setImageResource(R.mipmap.upgrade_logo)
      Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
  }

  fun onDownloadStart(task: DownloadTask) {
    if (versionEntity?.downloadUrl != task.key) {
      return
    }
    lifecycleScope.launch(Dispatchers.Main) {
      downloading = true
      binding.progressBar.max = 100
      binding.progressBar.progress = 0
      binding.progressBar.visibility = View.VISIBLE
      binding.iconImage.setImageResource(R.mipmap.upgrade_loading)
    }
  }

  fun onDownloadComplete(task: DownloadTask) {
    if (versionEntity?.downloadUrl != task.key) {
      return
    }
    if (isDetached) return
    lifecycleScope.launch(Dispatchers.Main) {
      binding.iconImage.isEnabled = true
      binding.iconImage.setImageResource(R.mipmap.upgrade_logo)
      downloading = false
      // If the task is not complete, only the icon is reset and nothing is installed.
      if (task.isComplete){
        binding.progressBar.progress = 100
        // This is checked again inside the coroutine because requireActivity throws once the
        // fragment is no longer added.
        if (isAdded && !isDetached){
          AnimatorHelper.installApk(task.filePath, requireActivity())
        }
      }
    }
  }
}
