/*
 * Shows a video screen with an install button and a skip option. onInit logs an analytics event,
 * turns game voice off through the Cocos bridge, and moves the top bar below the status bar. If
 * DataSet holds a sample video, it also starts playing it. Once the player is prepared, a
 * countdown as long as the video writes the remaining seconds into tvCountdown and then reveals
 * the skip layout. Tapping install fills a progress bar over five seconds, then opens
 * FakeInstallFragment and closes this one. Playback pauses in onStop and resumes in onResume.
 */
package com.norritro.pzds.business.videogroup

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AnalyticsTracker
import com.mivono.base.ui.BaseFragment
import com.mivono.common.AlienScreeUtils
import com.norritro.pzds.R
import com.norritro.pzds.business.market.DataSet
import com.norritro.pzds.business.market.IjkVideoPlayer
import com.norritro.pzds.business.market.video.VideoCacheManager
import com.norritro.pzds.databinding.FragmentFakeVideoBinding
import com.norritro.pzds.entity.GameVoice
import StringDecoder.StringDecoder
import com.norritro.pzds.common.utils.LogM
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge
import tv.danmaku.ijk.media.player.IMediaPlayer
import java.util.concurrent.TimeUnit

class FakeVideoFragment : BaseFragment<FragmentFakeVideoBinding>() {

    /**
     * Parsed when each instance is constructed, so a string that Color.parseColor rejects throws
     * IllegalArgumentException at that point.
     */
    private val background = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Created on first use in onInit and reused afterwards.
     */
    private val gameVoice by lazy {
        NativeCallCocosBridge.CallbackFunction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view.id) {
            R.id.ll_skip_install, R.id.btn_skip_install -> {
                close()
            }
            R.id.tv_install -> {
                // Ticks every 500 ms over 5000 ms, and progress is the elapsed time. For example,
                // 3500 ms left gives 1500 of 5000, or 30%. onFinish sets the full 5000 because the
                // last tick can land short of it.
                object : CountDownTimer(5000, 500) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.tvInstall.max = 5000
                        binding.tvInstall.progress = (5000 - millisUntilFinished).toInt()
                    }

                    override fun onFinish() {
                        binding.tvInstall.max = 5000
                        binding.tvInstall.progress = 5000
                        startFragment(FakeInstallFragment::class.java.name, {
                            FakeInstallFragment()
                        })
                        close()
                    }
                }.start()
                binding.tvInstallTip.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Disabling clicks stops a second tap from starting another timer and opening the
                // install screen twice.
                binding.tvInstall.setClickable(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.resume()
    }

    override fun onStop() {
        // Only pauses a player that is actually playing. onResume resumes it unconditionally.
        if (binding.videoPlayer.isPlaying()) {
            binding.videoPlayer.pause()
        }
        super.onStop()
    }

    override fun onInit() {
        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        //设置不播放语音 不管什么情况都不播放
        gameVoice.callback(GameVoice(false))

        activity?.let {
            (binding.topBar.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // Sets the top margin to the status bar height so the top bar sits below the
                // status bar. Reassigning the params applies the change.
                topMargin = AlienScreeUtils.getStatusBarHeight(it)
            }.also { p ->
                binding.topBar.layoutParams = p
            }
        }

        binding.tvInstallTip.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        binding.tvInstall.setOnClickListener(this)
        binding.videoPlayer.setOnClickListener(this)
        binding.llSkipInstall.setOnClickListener(this)

        // The listener starts the skip countdown once the video is prepared.
        binding.videoPlayer.setListener(VideoPlaybackListener(binding))

        // With no sample video nothing is loaded, onPrepared never fires, and the countdown that
        // reveals the skip layout never starts.
        DataSet.simpleVideo?.let {
            val url = VideoCacheManager.getPlayableUrl(it)
            LogM.log("${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$url")
            // The player is given the URL that VideoCacheManager returns, not the raw DataSet
            // entry.
            binding.videoPlayer.setVideoPath(url)
        }

        onSetupComplete()
    }

    fun onSetupComplete() {

    }

    companion object {
        /**
         * Runs once when the class is initialized, and the decoded result is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_fake_video

    /**
     * 视频播放相关
     */
    class VideoPlaybackListener(private val binding: FragmentFakeVideoBinding) :
        IjkVideoPlayer.SimpleListener() {

        override fun onPrepared(mp: IMediaPlayer?) {
            super.onPrepared(mp)
            // Turns looping off and starts playback. The countdown gets the player's duration in
            // milliseconds, so the skip option appears when the single playthrough would end.
            mp?.let {
                binding.run {
                    it.setLooping(false)
                    it.start()
                    val duration = it.duration
                    SkipCountdownTimer(this, duration).start()
                }
            }
        }

        override fun onSeekComplete(mp: IMediaPlayer?) {
            super.onSeekComplete(mp)
        }

        override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
            return super.onError(mp, what, extra)
        }

        /**
         * 跳过安装倒数
         */
        class SkipCountdownTimer(private val binding: FragmentFakeVideoBinding, millisInFuture: Long) :
            CountDownTimer(millisInFuture, 1000) {

            /**
             * Fires about once a second. toSeconds truncates, so 29400 ms left displays 29.
             */
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCountdown.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            }

            override fun onFinish() {
                // At the end of the countdown, the skip layout takes the countdown text's place.
                binding.llSkipInstall.visibility = View.VISIBLE
                binding.tvCountdown.visibility = View.INVISIBLE
            }

        }
    }

}
