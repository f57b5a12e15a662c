/*
 * Forwards Aria's five task events for a download to the matching handlers on the update fragment.
 * setListener binds the fragment and must run before any event arrives.
 */
package com.norritro.pzds.business.update

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// Aria finds this listener by the name "<fragment class>$$DownloadListenerProxy"
class `OverlayUpdateMust$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    /**
     * If an event arrives before setListener has run, reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var overlay: OverlayUpdateMust

    override fun setListener(targetModule: Any) {
        // Throws ClassCastException if Aria passes any other target.
        overlay = targetModule as OverlayUpdateMust
    }

    override fun onTaskCancel(task: DownloadTask) {
        overlay.onDownloadCancel(task)
    }

    override fun onTaskComplete(task: DownloadTask) {
        overlay.onDownloadComplete(task)
    }

    override fun onTaskFail(task: DownloadTask, e: Exception?) {
        overlay.onDownloadFail(task, e)
    }

    override fun onTaskRunning(task: DownloadTask) {
        // Aria's running event is what drives the progress bar.
        overlay.onDownloadProgress(task)
    }

    override fun onTaskStart(task: DownloadTask) {
        overlay.onDownloadStart(task)
    }
}
