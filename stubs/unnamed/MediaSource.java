/* Stand-in for the video player's media source: just a Uri. */
package unnamed;

import android.net.Uri;

/** Something the player can play. */
public interface MediaSource {
    Uri getUri();
}
