package unnamed;

import android.graphics.Bitmap;

import norvedex.vaporcam.psd2filters.glitchart.glitchee.activity.PhotoFilterActivity;

/**
 * Hands a captured frame of PhotoFilterActivity's pipeline back to the screen.
 */
public class SaveAction implements CaptureCallbacks.OnCaptureListener {

    private final PhotoFilterActivity activity;

    public SaveAction(PhotoFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCaptured(Bitmap bitmap) {
        activity.displayBitmap(bitmap);
    }
}
