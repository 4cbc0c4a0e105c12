package unnamed;

import android.util.Log;

/**
 * Logs errors that a screen goes on after.
 */
public class ErrorLogger {

    public static void logError(Throwable error) {
        Log.e("ErrorLogger", String.valueOf(error.getMessage()), error);
    }
}
