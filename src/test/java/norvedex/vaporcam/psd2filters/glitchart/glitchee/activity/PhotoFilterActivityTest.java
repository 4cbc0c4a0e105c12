/*
 * Robolectric tests cover PhotoFilterActivity, the photo screen built on the older
 * android.hardware.Camera API. They check the preview pipeline, the filter list, camera switching,
 * touch input, capture with the SaveService write, the gallery image mode and orientation
 * snapping. The @Before step registers a back camera 0 and a front camera 1, and each start()
 * builds a new resumed activity and drains the main looper. PhotoFilterActivity.pipeline,
 * PhotoFilterActivity.currentFilter, FilterFactory.selectedIndex and SharedBitmap.bitmap are
 * static, so assertions read them directly. ShadowCamera reports which camera was opened last and
 * whether a given Camera is previewing or released.
 */
package norvedex.vaporcam.psd2filters.glitchart.glitchee.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import norvedex.vaporcam.psd2filters.glitchart.glitchee.R;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.service.SaveService;

import cn.ezandroid.ezfilter.environment.TextureFitView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Collections;

import unnamed.AppPrefs;
import unnamed.FilterFactory;
import unnamed.ScaleType;
import unnamed.SharedBitmap;

@RunWith(RobolectricTestRunner.class)
public class PhotoFilterActivityTest {

    @Before
    public void addBackAndFrontCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        // The ids 0 and 1 given here are the ones previewCamera checks against ShadowCamera's last
        // opened id.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
    }

    /**
     * Each call builds a fresh activity; draining the looper lets the work it posts during startup
     * finish before the caller asserts.
     */
    private static ActivityController<PhotoFilterActivity> start() {
        ActivityController<PhotoFilterActivity> controller =
                Robolectric.buildActivity(PhotoFilterActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * A camera counts as the preview only if it was the last one opened, is the pipeline's source
     * and is previewing; the Camera is returned so later checks can see whether it was released.
     */
    private static Camera previewCamera(int expectedId) {
        assertEquals(expectedId, ShadowCamera.getLastOpenedCameraId());
        Camera camera = (Camera) PhotoFilterActivity.pipeline.getSource();
        assertTrue(shadowOf(camera).isPreviewing());
        return camera;
    }

    /**
     * Identifies an ImageView's picture by the drawable resource it was created from.
     */
    private static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void previewRunsFiltersSwitchAndInstructionDialog() {
        // Reference shaders come from a separate factory, so the checks compare shader source, not
        // instances.
        FilterFactory expected = new FilterFactory(RuntimeEnvironment.getApplication(), true);
        String shader1 = expected.getFilter(1).getFragmentShader();
        String shader3 = expected.getFilter(3).getFragmentShader();

        PhotoFilterActivity activity = start().get();
        Camera first = previewCamera(0);
        // The pipeline starts with exactly one filter, number 1.
        assertEquals(1, PhotoFilterActivity.pipeline.getFilters().size());
        assertEquals(shader1, PhotoFilterActivity.pipeline.getFilters().get(0).getFragmentShader());

        // Filter list: every filter, and a tap swaps the one filter on the pipeline.
        RecyclerView list = activity.findViewById(R.id.rv_filters);
        // The adapter shows one item for each entry in the factory's filters array.
        assertEquals(expected.filters.length, list.getAdapter().getItemCount());
        // Position 3 is on screen at start, so its holder is bound without scrolling.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(Collections.singletonList(PhotoFilterActivity.currentFilter),
                PhotoFilterActivity.pipeline.getFilters());
        assertEquals(shader3, PhotoFilterActivity.currentFilter.getFragmentShader());
        // The choice is also kept in the static FilterFactory.selectedIndex, which the preview
        // screen reads later.
        assertEquals(3, FilterFactory.selectedIndex);

        ImageView toggle = activity.findViewById(R.id.iv_filters);
        toggle.performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(R.drawable.upper, imageOf(toggle));
        toggle.performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(R.drawable.down, imageOf(toggle));

        // Switch: 0 -> 1 -> 0, each time releasing the held camera.
        View switchButton = activity.findViewById(R.id.iv_switch);
        // No idle is needed: the switch releases the held camera and opens the other within the
        // click itself.
        switchButton.performClick();
        assertTrue(shadowOf(first).isReleased());
        Camera second = previewCamera(1);
        switchButton.performClick();
        assertTrue(shadowOf(second).isReleased());
        previewCamera(0);

        // A touch on the preview reaches the current filter.
        TextureFitView renderView = activity.findViewById(R.id.render_view);
        // The point (80, 100) is normalised by the display size; for example, 80 on a
        // 320-pixel-wide display gives 0.25.
        renderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 80, 100, 0));
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        assertArrayEquals(new float[]{80f / width, 100f / height},
                PhotoFilterActivity.currentFilter.getUniform("uTouch"), 1e-6f);

        // Instruction dialog on the first start; iv_always turns it off for the next start.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView always = dialog.findViewById(R.id.iv_always);
        assertEquals(R.drawable.marked, imageOf(always));
        always.performClick();
        assertFalse(new AppPrefs(activity).getBoolean(AppPrefs.SHOW_POPUP));
        assertEquals(R.drawable.un_marked, imageOf(always));
        // After the tap, a second start must show no new dialog, so the count of shown dialogs
        // stays at 1.
        start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void recordCapturesAndSaveServiceWritesJpeg() throws Exception {
        // Background work of AsyncTasks runs inline; its completion still waits for the idle
        // below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PhotoFilterActivity activity = start().get();

        activity.findViewById(R.id.iv_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The capture is a 1280x720 bitmap left in SharedBitmap for the preview screen.
        assertEquals(1280, SharedBitmap.bitmap.getWidth());
        assertEquals(720, SharedBitmap.bitmap.getHeight());
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(SaveService.class.getName(), service.getComponent().getClassName());
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("bitmap", preview.getStringExtra("path"));

        // The service is run with the very intent the activity sent; startCommand(0, 1) passes no
        // flags and start id 1.
        ServiceController<SaveService> saver = Robolectric.buildService(SaveService.class, service);
        saver.create().startCommand(0, 1);
        // Photos go to a folder named by the glitch_photo string under the app's external files
        // dir, and exactly one .jpg must appear there.
        File folder = new File(activity.getExternalFilesDir(null), activity.getString(R.string.glitch_photo));
        File[] photos = folder.listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, photos.length);
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(photos[0])) {
            assertEquals(2, in.read(head));
        }
        // FF D8 is the JPEG start-of-image marker, so the file holds real JPEG data and not only a
        // .jpg name.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);
        Bitmap saved = BitmapFactory.decodeFile(photos[0].getPath());
        assertEquals(1280, saved.getWidth());
        assertEquals(720, saved.getHeight());
        // The service stops itself once the write is done.
        assertTrue(shadowOf(saver.get()).isStoppedBySelf());
    }

    @Test
    public void galleryImageReplacesCameraUntilClosed() throws Exception {
        ActivityController<PhotoFilterActivity> controller = start();
        PhotoFilterActivity activity = controller.get();
        Camera camera = previewCamera(0);
        // Camera 0's display orientation at start is kept, to check that reopening it after close
        // sets the same value.
        int startOrientation = shadowOf(camera).getDisplayOrientation();
        View local = activity.findViewById(R.id.iv_local);
        View close = activity.findViewById(R.id.iv_close);
        View switchButton = activity.findViewById(R.id.iv_switch);
        TextureFitView renderView = activity.findViewById(R.id.render_view);

        File image = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A blank 200x100 PNG gives a bitmap whose size can be checked on the pipeline.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Picked while the front camera is shown.
        switchButton.performClick();
        camera = previewCamera(1);
        local.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(111, picker.requestCode);
        Intent pick = picker.intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The pause before the result and the resume after it follow the order the system uses
        // while the picker is in front.
        controller.pause();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        controller.resume();

        // The front camera is released, and the pipeline's source becomes the 200x100 bitmap with
        // one filter.
        assertTrue(shadowOf(camera).isReleased());
        Bitmap source = (Bitmap) PhotoFilterActivity.pipeline.getSource();
        assertEquals(200, source.getWidth());
        assertEquals(100, source.getHeight());
        assertEquals(Collections.singletonList(PhotoFilterActivity.currentFilter),
                PhotoFilterActivity.pipeline.getFilters());
        // Loading an image resets the selected filter to index 0 and switches scaling to
        // FIT_CENTER; a visible close button and hidden local and switch buttons mark image mode.
        assertEquals(0, FilterFactory.selectedIndex);
        assertEquals(ScaleType.ScaleMode.FIT_CENTER, renderView.getScaleType());
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.GONE, local.getVisibility());
        assertEquals(View.GONE, switchButton.getVisibility());

        // Close opens a new camera 0 with the start orientation, returns to CENTER_CROP and brings
        // the local and switch buttons back.
        close.performClick();
        assertNotSame(camera, previewCamera(0));
        assertEquals(startOrientation, shadowOf(previewCamera(0)).getDisplayOrientation());
        assertEquals(ScaleType.ScaleMode.CENTER_CROP, renderView.getScaleType());
        assertEquals(View.VISIBLE, local.getVisibility());
        assertEquals(View.VISIBLE, switchButton.getVisibility());

        // Cancelled: a message, and the camera reopens on resume.
        local.performClick();
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        controller.pause();
        // The camera in use at the pause is kept, to check that it ends up released and that
        // resume opens a different camera 0.
        Camera paused = (Camera) PhotoFilterActivity.pipeline.getSource();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("Cancelled image load", ShadowToast.getTextOfLatestToast());
        controller.resume();
        assertTrue(shadowOf(paused).isReleased());
        assertNotSame(paused, previewCamera(0));
    }

    @Test
    public void snapOrientationKeepsWithin50DegreesAndWrapsAt360() throws Exception {
        // get() alone builds the activity without create, which is enough for this helper called
        // by reflection.
        PhotoFilterActivity activity = Robolectric.buildActivity(PhotoFilterActivity.class).get();
        Method snap = PhotoFilterActivity.class.getDeclaredMethod("snapOrientation", int.class, int.class);
        snap.setAccessible(true);
        // A reading keeps the last angle until it is at least 50 degrees away: 139 is 49 from 90
        // and stays, while 140 is 50 away and snaps to 180. Near 360 it wraps: 311 is 49 from 360,
        // so 0 holds; 310 is 50 away and gives 270; and 350 after 270 gives 0, not 360. With last
        // -1, 100 goes straight to 90.
        int[][] cases = {
                // reading, last, expected
                {100, -1, 90},
                {139, 90, 90},
                {140, 90, 180},
                {311, 0, 0},
                {310, 0, 270},
                {350, 270, 0},
        };
        for (int[] c : cases) {
            assertEquals("reading " + c[0] + " after " + c[1], c[2], snap.invoke(activity, c[0], c[1]));
        }
    }
}
