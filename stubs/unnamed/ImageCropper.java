/*
 * Stand-in for the image cropper library: start() launches CropActivity, which copies the source
 * image to the destination without cropping.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/** Starts a crop and reads its result. */
public class ImageCropper {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_SOURCE = "unnamed.ImageCropper.Source";
    static final String EXTRA_DESTINATION = "unnamed.ImageCropper.Destination";
    static final String EXTRA_OUTPUT = "unnamed.ImageCropper.Output";
    static final String EXTRA_ERROR = "unnamed.ImageCropper.Error";

    private final Uri source;
    private final Uri destination;
    private Bundle options = new Bundle();

    private ImageCropper(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /** A crop of source written to destination. */
    public static ImageCropper of(Uri source, Uri destination) {
        return new ImageCropper(source, destination);
    }

    /** Takes the look options (kept, not shown). */
    public ImageCropper withOptions(Builder builder) {
        options = builder.options;
        return this;
    }

    /** Starts CropActivity for request code REQUEST_CROP. */
    public void start(Activity activity) {
        Intent intent = new Intent(activity, CropActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_DESTINATION, destination);
        intent.putExtras(options);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** The result Uri of a crop, or null. */
    public static Uri getResultUri(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }

    /** The error of a failed crop, or null. */
    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /** Look options of the crop screen, kept in a Bundle. */
    public static class Builder {

        private final Bundle options = new Bundle();

        public void setTitle(String title) {
            options.putString("title", title);
        }

        public void setToolbarColor(int color) {
            options.putInt("toolbarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            options.putInt("toolbarWidgetColor", color);
        }

        public void setStatusBarColor(int color) {
            options.putInt("statusBarColor", color);
        }

        public void setActiveColor(int color) {
            options.putInt("activeColor", color);
        }

        public void setWidgetColor(int color) {
            options.putInt("widgetColor", color);
        }
    }
}
