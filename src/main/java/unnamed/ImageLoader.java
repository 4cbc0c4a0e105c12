/*
 * Carries one Bitmap from a load call to into; with ignores its context and returns a new loader,
 * so loaders are never shared.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Puts an image file or a bitmap into an ImageView: ImageLoader.with(context).loadPath(path).into(view).
 */
public class ImageLoader {

    private Bitmap bitmap;

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader loadPath(String path) {
        // decodeFile gives null for an unreadable file, and into then clears the view.
        bitmap = BitmapFactory.decodeFile(path);
        return this;
    }

    public ImageLoader loadBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public void into(ImageView view) {
        view.setImageBitmap(bitmap);
    }
}
