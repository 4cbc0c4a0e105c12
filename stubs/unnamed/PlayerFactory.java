/* Stand-in for the video player's factory: makes a MediaPlayer-backed VideoPlayer. */
package unnamed;

import android.content.Context;

/** Makes players. */
public class PlayerFactory {

    public static VideoPlayer createPlayer(Context context, TrackSelector trackSelector) {
        return new VideoPlayer(context);
    }
}
