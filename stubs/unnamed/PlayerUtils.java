/* Stand-in for the video player's utilities. */
package unnamed;

import android.content.Context;
import android.os.Build;

/** Player helpers. */
public class PlayerUtils {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    /** Returns "applicationName (Linux;Android release)". */
    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
