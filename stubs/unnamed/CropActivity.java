/*
 * Stand-in for the image cropper library's crop screen: no layout, no cropping; it copies the
 * source image to the destination and returns.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies the source Uri to the destination Uri and finishes with the result. */
public class CropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(ImageCropper.EXTRA_SOURCE);
        Uri destination = intent.getParcelableExtra(ImageCropper.EXTRA_DESTINATION);
        try {
            copy(source, destination);
            setResult(RESULT_OK, new Intent().putExtra(ImageCropper.EXTRA_OUTPUT, destination));
        } catch (Exception e) {
            setResult(ImageCropper.RESULT_ERROR, new Intent().putExtra(ImageCropper.EXTRA_ERROR, e));
        }
        finish();
    }

    /** Copies the bytes of source to destination. */
    private void copy(Uri source, Uri destination) throws IOException {
        String scheme = destination.getScheme();
        try (InputStream in = getContentResolver().openInputStream(source);
             OutputStream out = scheme == null || "file".equals(scheme)
                     ? new FileOutputStream(destination.getPath())
                     : getContentResolver().openOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
