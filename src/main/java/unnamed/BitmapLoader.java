package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the image behind a Uri: a content Uri, a file Uri, or a plain path (as the cropper's
 * destination is given).
 */
public class BitmapLoader {

    /**
     * Null when the image cannot be read.
     */
    public static Bitmap loadBitmap(Context context, Uri uri) {
        try (InputStream in = uri.getScheme() == null || "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            ErrorLogger.logError(e);
            return null;
        }
    }
}
