/*
 * Forwards each Aria download callback for a DownloadTask to the matching onDownload method of the
 * OverlayUpdate passed to setListener. setListener has to run before any callback, because the
 * target is a lateinit field and every callback asserts its task is non-null with !!.
 */
package com.norritro.pzds.business.update

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// 将 Aria 的下载回调转发给 OverlayUpdate
class `OverlayUpdate$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
  private lateinit var overlay: OverlayUpdate
  override fun setListener(targetModule: Any?) {
    // The cast throws if the registered target is not an OverlayUpdate.
    overlay = targetModule as OverlayUpdate
  }

  override fun onTaskCancel(task: DownloadTask?) {
    overlay.onDownloadCancel(task!!)
  }

  override fun onTaskComplete(task: DownloadTask?) {
    overlay.onDownloadComplete(task!!)
  }

  override fun onTaskFail(task: DownloadTask?, e: java.lang.Exception?) {
    overlay.onDownloadFail(task!!, e)
  }

  override fun onTaskRunning(task: DownloadTask?) {
    overlay.onDownloadRunning(task!!)
  }

  override fun onTaskStart(task: DownloadTask?) {
    overlay.onDownloadStart(task!!)
  }

}
