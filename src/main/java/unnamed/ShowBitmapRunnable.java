/*
 * Fixes an activity and one frame at construction, so a later run, on whatever thread executes it,
 * calls saveBitmap with exactly that frame.
 */
package unnamed;

import android.graphics.Bitmap;

import norvedex.vaporcam.psd2filters.glitchart.glitchee.activity.PhotoFilterActivity;

/**
 * Saves a captured frame on the UI thread of PhotoFilterActivity.
 */
public class ShowBitmapRunnable implements Runnable {

    private final PhotoFilterActivity activity;
    private final Bitmap bitmap;

    public ShowBitmapRunnable(PhotoFilterActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        activity.saveBitmap(bitmap);
    }
}
