// Stand-in for ijkplayer's player interface (tv.danmaku.ijk.media.player.IMediaPlayer), whose native engine isn't
// served: the members the app calls, with the listeners it takes.
package tv.danmaku.ijk.media.player;

import java.io.IOException;

/**
 * Declares only a few of ijkplayer's IMediaPlayer members; the real interface also has seeking,
 * position and display methods.
 */
public interface IMediaPlayer {
    int MEDIA_ERROR_UNKNOWN = 1;

    void setDataSource(String path) throws IOException;

    void prepareAsync();

    void start();

    void pause();

    void release();

    boolean isPlaying();

    /** The length of the prepared media, in milliseconds. */
    long getDuration();

    void setLooping(boolean looping);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnErrorListener(OnErrorListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }
}
