package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored flags.
 */
public class AppPrefs {

    /**
     * Whether the instruction dialog shows when a camera screen starts.
     */
    public static final String SHOW_POPUP = "SHOW_POPUP";

    private final SharedPreferences preferences;

    public AppPrefs(Context context) {
        preferences = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * A flag never written reads as true, as SHOW_POPUP does on the first start.
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, true);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
