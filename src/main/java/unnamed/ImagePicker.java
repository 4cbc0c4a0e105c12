package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the system picker for a result; the context is the activity that waits for it.
 */
public class ImagePicker {

    public static void pickImage(Context context, int requestCode) {
        pick(context, "image/*", requestCode);
    }

    public static void pickVideo(Context context, int requestCode) {
        pick(context, "video/*", requestCode);
    }

    private static void pick(Context context, String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
