/*
 * Holds one ijkplayer instance at a time. setVideoPath releases any previous player, builds a new
 * one and prepares it asynchronously. The prepared and completed flags, set from the player's
 * callbacks, let resume restart only a video that is ready and not finished. Detaching from the
 * window releases the player, so a view reattached later needs setVideoPath again.
 */
package com.norritro.pzds.business.market

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import java.io.IOException

/** A view that plays one video (a local file or an address) through ijkplayer; its [SimpleListener] hears the player. */
class IjkVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The player's callbacks a page takes; each does nothing unless overridden. */
    open class SimpleListener {
        open fun onPrepared(mp: IMediaPlayer?) {}

        open fun onSeekComplete(mp: IMediaPlayer?) {}

        open fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean = false
    }

    private var listener: SimpleListener? = null
    private var player: IMediaPlayer? = null
    private var prepared = false
    private var completed = false

    fun setListener(l: SimpleListener) {
        listener = l
    }

    /** Prepares [path]; once it is prepared the listener's onPrepared gets the player to start it. */
    fun setVideoPath(path: String) {
        // Drops the old native player and resets both flags.
        release()
        val mp = IjkMediaPlayer()
        player = mp
        mp.setOnPreparedListener { prepared = true; listener?.onPrepared(it) }
        mp.setOnCompletionListener { completed = true }
        mp.setOnSeekCompleteListener { listener?.onSeekComplete(it) }
        // Without a listener, false goes back to the player.
        mp.setOnErrorListener { p, what, extra -> listener?.onError(p, what, extra) ?: false }
        try {
            mp.setDataSource(path)
            mp.prepareAsync()
        } catch (e: IOException) {
            // A path that cannot be set is reported through the same onError as playback errors,
            // with MEDIA_ERROR_UNKNOWN and extra 0.
            listener?.onError(mp, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        }
    }

    fun isPlaying(): Boolean = player?.isPlaying == true

    fun pause() {
        player?.pause()
    }

    /** Goes on with a prepared video that was paused; one that played to its end stays ended. */
    fun resume() {
        // Example: after a pause, prepared is true and completed false, so start runs. After the
        // end, completed blocks it.
        if (prepared && !completed && !isPlaying()) player?.start()
    }

    override fun onDetachedFromWindow() {
        release()
        super.onDetachedFromWindow()
    }

    private fun release() {
        player?.release()
        player = null
        prepared = false
        completed = false
    }
}
