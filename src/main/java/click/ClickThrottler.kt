/*
 * Throttles clicks on a View by keeping its minimum interval and last accepted click time in view
 * tags, so each View carries its own state. setOnThrottledClickListener stores the interval, then
 * on each click asks isClickAllowed, which compares the current time against the stored last time
 * and records the new time only when it accepts the click. An accepted click may first start a
 * short scale pulse on the view before the caller's listener runs.
 */
package click

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

object ClickThrottler {
    /**
     * 设置点击间隔
     * @param view 需要设置节流的 View
     * @param interval 点击间隔（毫秒）
     */
    fun <T : View> setClickInterval(view: T, interval: Long) {
        view.setTag(R.id.tag_click_interval, interval)
    }

    /**
     * 获取当前设置的点击间隔
     * @return 点击间隔（毫秒）
     */
    fun <T : View> getClickInterval(view: T): Long {
        // With no interval tag the result is -1, so the check in isClickAllowed always passes; a
        // tag holding another type would fail the cast.
        return if (view.getTag(R.id.tag_click_interval) != null) view.getTag(R.id.tag_click_interval) as Long else -1L
    }

    /**
     * 获取最后一次点击的时间
     * @return 最后一次点击的时间戳（毫秒）
     */
    fun <T : View> getLastClickTime(view: T): Long {
        return if (view.getTag(R.id.tag_last_click_time) != null) view.getTag(R.id.tag_last_click_time) as Long else 0L
    }

    /**
     * 检查点击是否被允许
     * @return 点击是否被允许
     */
    fun <T : View> isClickAllowed(view: T): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = getLastClickTime(view)
        // Example: interval 500, last accepted click at 1000; a click at 1400 gives 400 < 500 and
        // is rejected without moving the last time, so a click at 1500 is accepted.
        val isAllow = currentTime - lastClickTime >= getClickInterval(view)

        if (isAllow) setLastClickTime(view, currentTime)
        return isAllow
    }

    fun playPulseAnimation(view: View) {
        // Both properties share these keyframes: 1 at the start, 1.1 at 75 ms of the 150 ms, and
        // back to 1 at the end.
        val scaleStart = Keyframe.ofFloat(0f, 1f) // 起点
        val scaleMax = Keyframe.ofFloat(0.5f, 1.1f) // 中点
        val scaleEnd = Keyframe.ofFloat(1f, 1f) // 终点

        val pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofKeyframe(StringDecoder.StringDecoder.decode(byteArrayOf(), byteArrayOf()), scaleStart, scaleMax, scaleEnd),
            PropertyValuesHolder.ofKeyframe(StringDecoder.StringDecoder.decode(byteArrayOf(), byteArrayOf()), scaleStart, scaleMax, scaleEnd),
        ).apply {
            duration = 150L // 动画总时长（毫秒）
            interpolator = LinearInterpolator() // 线性插值器
            repeatMode = ValueAnimator.RESTART // 重启动画模式
        }

        pulseAnimator.start()
    }

    /**
     * 设置 View 的点击监听器，并在 tag 中保存必要信息
     * @param interval 点击间隔（毫秒）
     * @param isPlayPulse 是否播放脉动动画
     * @param listener 点击事件的回调
     */
    fun <T : View> setOnThrottledClickListener(
        view: T,
        interval: Long = 500,
        isPlayPulse: Boolean = true,
        listener: (T) -> Unit,
    ) {
        // 设置点击间隔的 tag
        setClickInterval(view, interval)
        // Replaces any listener set earlier; the interval tag is written before this, so the first
        // click already reads it.
        view.setOnClickListener {
            if (isClickAllowed(view)) {
                if (isPlayPulse) {
                    playPulseAnimation(view)
                }
                listener.invoke(view)
            }
        }
    }

    /** 设置最后一次点击时间 */
    fun <T : View> setLastClickTime(view: T, lastClickTime: Long) {
        view.setTag(R.id.tag_last_click_time, lastClickTime)
    }

}
