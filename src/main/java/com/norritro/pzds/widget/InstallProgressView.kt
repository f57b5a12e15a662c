/*
 * A horizontal ProgressBar that either jumps to a fraction of max or animates from its current
 * value up to max over 2000 ms. Only one animator is kept, so either call cancels a run still in
 * progress.
 */
package com.norritro.pzds.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The fake install page's bar: [startProgress] fills it in the two seconds the page waits, [setProgress] sets it. */
class InstallProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    private var animator: ValueAnimator? = null

    /** [fraction] of the bar, 0 to 1. */
    fun setProgress(fraction: Float) {
        animator?.cancel()
        // The fraction is scaled to max and truncated; for example, 0.25 with max 100 gives 25.
        progress = (fraction * max).toInt()
    }

    fun startProgress() {
        animator?.cancel()
        animator = ValueAnimator.ofInt(progress, max).setDuration(2000).apply {
            addUpdateListener { progress = it.animatedValue as Int }
            start()
        }
    }
}
