package unnamed;

import android.content.Context;
import android.widget.Toast;

import norvedex.vaporcam.psd2filters.glitchart.glitchee.R;

import java.io.File;

/**
 * Where creations are stored, how their names start, and short messages.
 */
public class AppUtils {

    /**
     * The app's folder on external storage, made if missing; the photo and video folders sit
     * directly below it.
     */
    public static String getStorageDirectory(Context context) {
        File directory = context.getExternalFilesDir(null);
        directory.mkdirs();
        return directory.getAbsolutePath();
    }

    /**
     * The app name without spaces, put before the time in every file name.
     */
    public static String getFilePrefix(Context context) {
        return context.getString(R.string.app_name).replace(" ", "");
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
