package unnamed;

import android.graphics.Bitmap;

/**
 * The last captured frame, handed from a camera screen to SaveService and PhotoPreviewActivity.
 */
public class SharedBitmap {
    public static Bitmap bitmap;
}
