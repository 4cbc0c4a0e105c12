/* Stand-in for the GL filter renderer's capture callbacks. */
package unnamed;

import android.graphics.Bitmap;

/** Callbacks of the pipeline. */
public interface CaptureCallbacks {

    /** Receives a captured frame. */
    interface OnCaptureListener {
        void onCaptured(Bitmap bitmap);
    }
}
