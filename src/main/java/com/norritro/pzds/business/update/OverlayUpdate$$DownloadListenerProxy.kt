package com.norritro.pzds.business.update

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// 将 Aria 的下载回调转发给 OverlayUpdate
class `OverlayUpdate$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
  private lateinit var obj: OverlayUpdate
  override fun setListener(targetModule: Any?) {
    obj = targetModule as OverlayUpdate
  }

  override fun onTaskCancel(task: DownloadTask?) {
    obj.onDownloadCancel(task!!)
  }

  override fun onTaskComplete(task: DownloadTask?) {
    obj.onDownloadComplete(task!!)
  }

  override fun onTaskFail(task: DownloadTask?, e: java.lang.Exception?) {
    obj.onDownloadFail(task!!, e)
  }

  override fun onTaskRunning(task: DownloadTask?) {
    obj.onDownloadRunning(task!!)
  }

  override fun onTaskStart(task: DownloadTask?) {
    obj.onDownloadStart(task!!)
  }

}
