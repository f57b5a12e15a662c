package com.norritro.pzds.business.update

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// Aria finds this listener by the name "<fragment class>$$DownloadListenerProxy"
class `OverlayUpdateMust$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private lateinit var obj: OverlayUpdateMust

    override fun setListener(obj: Any) {
        this.obj = obj as OverlayUpdateMust
    }

    override fun onTaskCancel(task: DownloadTask) {
        obj.onDownloadCancel(task)
    }

    override fun onTaskComplete(task: DownloadTask) {
        obj.onDownloadComplete(task)
    }

    override fun onTaskFail(task: DownloadTask, e: Exception?) {
        obj.onDownloadFail(task, e)
    }

    override fun onTaskRunning(task: DownloadTask) {
        obj.onDownloadProgress(task)
    }

    override fun onTaskStart(task: DownloadTask) {
        obj.onDownloadStart(task)
    }
}
