/*
 * Robolectric tests cover PhotoPreviewActivity, which shows a photo in one of two modes chosen by
 * the "path" extra. With "bitmap" it shows the SharedBitmap capture and, for some filters, waits
 * for SaveService to finish before reloading the newest saved file; any other value is a file
 * path, shown with only a back button. Captures are made by running the real SaveService on a
 * one-colour SharedBitmap, so the tests read back files the app itself wrote. Whether SaveService
 * counts as running is faked through the ActivityManager shadow. Static state
 * (SharedBitmap.bitmap, FilterFactory.selectedIndex and FileProvider's root cache) is set or
 * cleared in each test.
 */
package norvedex.vaporcam.psd2filters.glitchart.glitchee.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;

import norvedex.vaporcam.psd2filters.glitchart.glitchee.R;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.service.SaveService;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.AppUtils;
import unnamed.FilterFactory;
import unnamed.SharedBitmap;

@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewActivityTest {

    @Before
    public void forgetFileProviderRoots() throws Exception {
        // FileProvider caches its roots statically; each Robolectric test has its own storage.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Toast text the screen shows once it sees that the save has finished.
     */
    private static final String SAVED = "Image saved in gallery successfully";

    private final Context context = RuntimeEnvironment.getApplication();

    /** A capture of one colour, written by SaveService as the app starts it after a capture. */
    private File capture(int color) {
        // A 16x16 bitmap of one flat colour; JPEG loss stays small on it, so the later pixel
        // checks allow a tolerance of 8.
        SharedBitmap.bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        SharedBitmap.bitmap.eraseColor(color);
        // Advancing the paused main looper by 10 ms moves the clock between captures; the loop
        // below takes the greatest file name as the newest.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        // The service reads SharedBitmap and writes it under the glitch_photo folder of the
        // storage directory.
        Robolectric.buildService(SaveService.class).create().startCommand(0, 1);
        File[] files = new File(AppUtils.getStorageDirectory(context), context.getString(R.string.glitch_photo)).listFiles();
        // The folder holds at least the file just written, so files[0] exists.
        File newest = files[0];
        for (File f : files) {
            if (f.getName().compareTo(newest.getName()) > 0) newest = f;
        }
        return newest;
    }

    private void saveServiceRunning(boolean running) {
        // The preview screen's wait is driven by this list: while SaveService is listed it keeps
        // waiting, and with an empty list it finishes.
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(context, SaveService.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(running ? Collections.singletonList(info)
                        : Collections.<ActivityManager.RunningServiceInfo>emptyList());
    }

    private PhotoPreviewActivity open(String path) {
        return Robolectric.buildActivity(PhotoPreviewActivity.class,
                new Intent(context, PhotoPreviewActivity.class).putExtra("path", path)).setup().get();
    }

    /** A capture whose save has already finished, waited for by the screen. */
    private PhotoPreviewActivity openSaved() {
        // The service is reported stopped before the screen opens, and a second of looper time
        // lets the wait notice this and finish.
        saveServiceRunning(false);
        PhotoPreviewActivity activity = open("bitmap");
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        return activity;
    }

    private Bitmap shown(PhotoPreviewActivity activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_preview)).getDrawable()).getBitmap();
    }

    private int visibility(PhotoPreviewActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void assertGoesHome(PhotoPreviewActivity activity) {
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), home.getComponent().getClassName());
        // Both flags and nothing else: the home screen starts a new task and clears the old one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
    }

    @Test
    public void bitmapModeWaitsForTheSaveAndTakesTheNewestFile() {
        // Two captures, blue then red; SharedBitmap keeps the red one, and the red file is the
        // newest.
        capture(Color.BLUE);
        capture(Color.RED);
        Bitmap captured = SharedBitmap.bitmap;

        // A filter with the progress bar: the preview is reloaded from the saved file.
        FilterFactory.selectedIndex = 4;
        saveServiceRunning(true);
        PhotoPreviewActivity activity = open("bitmap");
        // Before the save finishes, the screen shows the captured bitmap object itself.
        assertSame(captured, shown(activity));
        assertEquals(View.VISIBLE, visibility(activity, R.id.progress_bar));
        // A second passes with the service still listed: the screen is still waiting, with no
        // toast, the bottom bar hidden and back visible.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, visibility(activity, R.id.progress_bar));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visibility(activity, R.id.linear_bottom));
        assertEquals(View.VISIBLE, visibility(activity, R.id.imgBack));

        // Once the service is gone, the next poll ends the wait, shows the toast and reloads the
        // image from the newest file: a new bitmap, red rather than the older blue.
        saveServiceRunning(false);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(SAVED, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visibility(activity, R.id.progress_bar));
        assertEquals(View.VISIBLE, visibility(activity, R.id.linear_bottom));
        assertEquals(View.VISIBLE, visibility(activity, R.id.save));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.imgBack));
        assertNotSame(captured, shown(activity));
        assertEquals(255, Color.red(shown(activity).getPixel(8, 8)), 8);
        assertEquals(0, Color.blue(shown(activity).getPixel(8, 8)), 8);

        // Save goes home; the interstitial has no ad, so nothing else happens.
        activity.findViewById(R.id.save).performClick();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Save starts only the splash; no second activity follows it.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Any other filter keeps the captured bitmap and shows no progress bar.
        FilterFactory.selectedIndex = 0;
        activity = open("bitmap");
        assertEquals(View.GONE, visibility(activity, R.id.progress_bar));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertSame(captured, shown(activity));
        assertEquals(View.VISIBLE, visibility(activity, R.id.linear_bottom));
        assertEquals(View.VISIBLE, visibility(activity, R.id.save));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.imgBack));
    }

    @Test
    public void fileModeShowsTheFileWithOnlyBack() {
        File photo = capture(Color.GREEN);
        // Clearing SharedBitmap proves that the shown image comes from the file.
        SharedBitmap.bitmap = null;

        PhotoPreviewActivity activity = open(photo.getAbsolutePath());
        assertEquals(255, Color.green(shown(activity).getPixel(8, 8)), 8);
        assertEquals(View.GONE, visibility(activity, R.id.linear_bottom));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.save));
        assertEquals(View.VISIBLE, visibility(activity, R.id.imgBack));
        assertEquals(View.GONE, visibility(activity, R.id.progress_bar));
        // Five seconds without a toast show that file mode never waits on the save.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertNull(ShadowToast.getTextOfLatestToast());

        // Back goes home with the clear-task flags.
        activity.findViewById(R.id.imgBack).performClick();
        assertGoesHome(activity);
    }

    @Test
    public void shareSendsTheNewestSavedFile() {
        // Two saved files exist, so the share must pick the newer one.
        capture(Color.BLUE);
        File newest = capture(Color.RED);
        PhotoPreviewActivity activity = openSaved();

        activity.findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getType().startsWith("image/"));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI, as FileProvider produces, and its last segment is the
        // newest file's name.
        assertEquals("content", uri.getScheme());
        assertEquals(newest.getName(), uri.getLastPathSegment());
    }

    @Test
    public void deleteAsksThenDeletesTheFileAndGoesHome() {
        File photo = capture(Color.RED);
        PhotoPreviewActivity activity = openSaved();

        // Cancel closes the dialog, keeps the file and stays on the screen.
        activity.findViewById(R.id.ivDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txt_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(photo.exists());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.ivDelete).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Ok deletes the file, shows the del_img toast, closes the dialog and goes home.
        dialog.findViewById(R.id.txt_ok).performClick();
        assertFalse(photo.exists());
        assertEquals(context.getString(R.string.del_img), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertGoesHome(activity);
    }
}
