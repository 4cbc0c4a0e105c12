/* Stand-in for the video player: hands playback to android.media.MediaPlayer. */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/** Plays a MediaSource's file through a MediaPlayer. */
public class VideoPlayer {

    private final Context context;
    private MediaPlayer mediaPlayer;
    private boolean playWhenReady;
    private int windowIndex;
    private long positionMs;

    public VideoPlayer(Context context) {
        this.context = context;
    }

    /** Starts or pauses playback when prepared. */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (mediaPlayer != null) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** Stores window and position; seeks when prepared. */
    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        if (mediaPlayer != null) {
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    /** Same as prepare(source, true, true). */
    public void prepare(MediaSource source) {
        prepare(source, true, true);
    }

    /** Opens the source in a new MediaPlayer and prepares it synchronously. */
    public void prepare(MediaSource source, boolean resetPosition, boolean resetState) {
        mediaPlayer = new MediaPlayer();
        Uri uri = source.getUri();
        try {
            String scheme = uri.getScheme();
            if (scheme == null || "file".equals(scheme)) {
                mediaPlayer.setDataSource(uri.getPath());
            } else {
                mediaPlayer.setDataSource(context, uri);
            }
            mediaPlayer.prepare();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (resetPosition) {
            windowIndex = 0;
            positionMs = 0;
        } else {
            mediaPlayer.seekTo((int) positionMs);
        }
        if (playWhenReady) {
            mediaPlayer.start();
        }
    }

    /** The MediaPlayer's position when prepared, else the stored one. */
    public long getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return positionMs;
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    /** Releases and drops the MediaPlayer. */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** For tests. */
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }
}
