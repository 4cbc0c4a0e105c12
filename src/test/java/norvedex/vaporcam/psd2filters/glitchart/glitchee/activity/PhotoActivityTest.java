/*
 * Robolectric tests drive the camera2 photo screen, PhotoActivity, through its real entry path
 * from SplashActivity. They check the render pipeline it builds, filter choice, camera switching,
 * touch input, capture, and the pick-and-crop route for gallery images. The @Before step registers
 * two fake cameras. start() and its idle() must run before any assertion on the pipeline, because
 * the camera opens through callbacks on the paused main looper. PhotoActivity.renderPipeline,
 * PhotoActivity.currentFilter and SharedBitmap.bitmap are static, so they carry over between
 * screens within one test and are read directly; private members are reached by reflection.
 */
package norvedex.vaporcam.psd2filters.glitchart.glitchee.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import norvedex.vaporcam.psd2filters.glitchart.glitchee.R;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.service.SaveService;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.splash.SplashActivity;

import cn.ezandroid.ezfilter.environment.SurfaceFitView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;

import unnamed.AppPrefs;
import unnamed.CropActivity;
import unnamed.FilterEffect;
import unnamed.FilterFactory;
import unnamed.FilterRecorder;
import unnamed.ImageCropper;
import unnamed.ScaleType;
import unnamed.SharedBitmap;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    /** The camera HAL's format of JPEG output (HAL_PIXEL_FORMAT_BLOB), which the map builder takes. */
    private static final int HAL_BLOB = 0x21;

    /**
     * Holds the controller of the most recent start(), so tests can pause and resume that
     * instance; each start() call replaces it.
     */
    private ActivityController<PhotoActivity> controller;

    @Before
    public void addCameras() {
        // Two cameras; on the default 320x470 screen the only 4:3 preview size within bounds is 320x240.
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CAMERA_SERVICE);
        // The ids "0" and "1" are the ones the switch button is expected to alternate between, and
        // "0" is the one the screen opens first.
        for (String id : new String[]{"0", "1"}) {
            CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
            // 4000x3000 is the only JPEG size, giving the 4:3 ratio; of the other sizes, 1440x1080
            // and 320x240 share that ratio while 176x144 does not.
            shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                    StreamConfigurationMapBuilder.newBuilder()
                            .addOutputSize(HAL_BLOB, new Size(4000, 3000))
                            .addOutputSize(new Size(1440, 1080))
                            .addOutputSize(new Size(320, 240))
                            .addOutputSize(new Size(176, 144))
                            .build());
            shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
            shadowOf(manager).addCamera(id, characteristics);
        }
        // SharedBitmap.bitmap is static, so a capture from an earlier test would otherwise still
        // be set and would make the assertNull check after a locked record meaningless.
        SharedBitmap.bitmap = null;
    }

    /** Opens the screen as SplashActivity's Photo button does, and lets the camera open. */
    private PhotoActivity start() {
        // setup() takes the splash through create, start and resume, so its photo button is laid
        // out and clickable.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btn_photo).performClick();
        // Reusing the intent the splash actually started gives PhotoActivity the same extras a
        // real tap would.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        shadowOf(splash).clearNextStartedActivities(); // the splash's permission request
        // The controller takes the screen through create, start and resume, which is where it asks
        // for its camera.
        controller = Robolectric.buildActivity(PhotoActivity.class, intent).setup();
        PhotoActivity activity = controller.get();
        // The camera open completes through callbacks queued on the paused main looper; without
        // this idle, the pipeline assertions would find no camera source.
        idle();
        return activity;
    }

    private static void idle() {
        // Runs every task queued on the main looper, which Robolectric's paused looper mode does
        // not do by itself.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void chooseFilter(PhotoActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_filters);
        // RecyclerView only binds holders for items on screen, so a far position such as 29 must
        // be scrolled to and laid out first, or findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void assertIsFilter(Context context, int index, FilterEffect filter) {
        // A fresh filter from a new factory is the reference, and the instances differ, so the
        // filter is identified by content: matching shader source and an exact uStrength array
        // (delta 0).
        FilterEffect expected = new FilterFactory(context, true).getFilter(index);
        assertEquals(expected.getFragmentShader(), filter.getFragmentShader());
        assertArrayEquals(expected.getUniform("uStrength"), filter.getUniform("uStrength"), 0f);
    }

    private static void assertCameraPipeline(PhotoActivity activity, String cameraId) throws Exception {
        // The pipeline's source must be the opened CameraDevice, its start node a FilterRecorder
        // bound to that same device, and the activity's private cameraInput field that same node;
        // a stale node left from a switch would fail one of these identity checks.
        CameraDevice camera = (CameraDevice) PhotoActivity.renderPipeline.getSource();
        assertEquals(cameraId, camera.getId());
        FilterRecorder start = (FilterRecorder) PhotoActivity.renderPipeline.getStartNode();
        assertSame(camera, start.getCamera());
        Field cameraInput = PhotoActivity.class.getDeclaredField("cameraInput");
        cameraInput.setAccessible(true);
        assertSame(start, cameraInput.get(activity));
        // Exactly one filter, the current one, must be attached; a switch that added the filter
        // again would leave two.
        assertEquals(Collections.singletonList(PhotoActivity.currentFilter),
                PhotoActivity.renderPipeline.getFilters());
    }

    @Test
    public void previewFiltersSwitchTouchAndInstructionDialog() throws Exception {
        PhotoActivity activity = start();

        // Camera 0 opened into a pipeline with filter 1.
        assertCameraPipeline(activity, "0");
        // Filter 1 is the one the screen starts with, before any choice.
        assertIsFilter(activity, 1, PhotoActivity.currentFilter);

        // Choosing filter 3 swaps the pipeline's filter.
        chooseFilter(activity, 3);
        // filterIndex follows the tapped adapter position.
        assertEquals(3, activity.filterIndex);
        assertIsFilter(activity, 3, PhotoActivity.currentFilter);
        assertEquals(Collections.singletonList(PhotoActivity.currentFilter),
                PhotoActivity.renderPipeline.getFilters());

        // The filters button hides and shows the list.
        ImageView filtersButton = activity.findViewById(R.id.iv_filters);
        View list = activity.findViewById(R.id.rv_filters);
        filtersButton.performClick();
        assertEquals(View.GONE, list.getVisibility());
        // The arrow image flips with the list state: upper while the list is hidden, down while it
        // is shown.
        assertEquals(R.drawable.upper, shadowOf(filtersButton.getDrawable()).getCreatedFromResId());
        filtersButton.performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(R.drawable.down, shadowOf(filtersButton.getDrawable()).getCreatedFromResId());

        // The switch cycles 0 -> 1 -> 0, each time into a new camera pipeline.
        activity.findViewById(R.id.iv_switch).performClick();
        idle();
        assertCameraPipeline(activity, "1");
        activity.findViewById(R.id.iv_switch).performClick();
        idle();
        assertCameraPipeline(activity, "0");

        // A touch on the preview moves the current filter's touch point.
        SurfaceFitView renderView = activity.findViewById(R.id.render_view);
        // dispatchTouchEvent returning true means the preview consumed the down event.
        assertTrue(renderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 80f, 47f, 0)));
        // uTouch is normalised by the display size, not the view size; on the default 320x470
        // display, the point (80, 47) becomes (0.25, 0.1).
        float width = activity.getResources().getDisplayMetrics().widthPixels;
        float height = activity.getResources().getDisplayMetrics().heightPixels;
        assertArrayEquals(new float[]{80f / width, 47f / height},
                PhotoActivity.currentFilter.getUniform("uTouch"), 1e-6f);

        // The instruction dialog shows on the first start; its check turns it off for later starts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView always = dialog.findViewById(R.id.iv_always);
        assertEquals(R.drawable.marked, shadowOf(always.getDrawable()).getCreatedFromResId());
        always.performClick();
        // The tap writes SHOW_POPUP as false to AppPrefs at once and swaps the check image to
        // un_marked.
        assertFalse(new AppPrefs(activity).getBoolean(AppPrefs.SHOW_POPUP));
        assertEquals(R.drawable.un_marked, shadowOf(always.getDrawable()).getCreatedFromResId());
        // A second launch reads that preference; the shown-dialog count staying at 1 proves it
        // opened no new dialog.
        start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void lockedFilterCapturesOnlyWhenUnlockedAndCaptureOpensPreview() {
        // AsyncTask background work now runs inline on the click, while its completion is still
        // posted to the main looper; that is why the progress bar stays visible until the
        // following idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PhotoActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        View progressBar = activity.findViewById(R.id.progress_bar);

        // Filter 29 is locked: record does nothing.
        chooseFilter(activity, 29);
        activity.findViewById(R.id.iv_record).performClick();
        idle();
        // A locked filter leaves every side effect off: no progress bar, no captured bitmap, no
        // SaveService and no next screen.
        assertEquals(View.GONE, progressBar.getVisibility());
        assertNull(SharedBitmap.bitmap);
        assertNull(shadow.getNextStartedService());
        assertNull(shadow.getNextStartedActivity());

        // Unlocked from the test, record captures the preview frame and opens the preview.
        activity.getSharedPreferences("Mypreff", 0).edit().putBoolean("pos29", true).commit();
        activity.findViewById(R.id.iv_record).performClick();
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        idle();
        assertEquals(View.GONE, progressBar.getVisibility());
        // The captured frame has the 320x240 preview size picked from the fake camera's list.
        assertEquals(320, SharedBitmap.bitmap.getWidth());
        assertEquals(240, SharedBitmap.bitmap.getHeight());
        // Capture starts SaveService to write the frame, then opens PhotoPreviewActivity with
        // "bitmap" as its path, which makes that screen show SharedBitmap rather than a file.
        assertEquals(SaveService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
        Intent preview = shadow.getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("bitmap", preview.getStringExtra("path"));
    }

    /** Clicks the local button and answers the picker. */
    private static void pick(PhotoActivity activity, int resultCode, Intent data) {
        activity.findViewById(R.id.iv_local).performClick();
        // 111 is the request code the screen uses for the gallery picker; the result is fed back
        // through onActivityResult, as the system would do.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(111, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        shadowOf(activity).receiveResult(picker.intent, resultCode, data);
    }

    /** Runs the crop screen PhotoActivity started and hands its result back; returns the result. */
    private static Intent crop(PhotoActivity activity) {
        // After a picked image, the screen starts a crop request with code 69. Building
        // CropActivity with that intent runs the crop during setup, so its result is already set
        // when read.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(69, request.requestCode);
        Activity cropper = Robolectric.buildActivity(CropActivity.class, request.intent).setup().get();
        Intent result = shadowOf(cropper).getResultIntent();
        // Handing back the cropper's own result code and intent covers both success and error
        // without the test choosing one.
        shadowOf(activity).receiveResult(request.intent, shadowOf(cropper).getResultCode(), result);
        return result;
    }

    @Test
    public void pickedImageIsCroppedIntoABitmapPipeline() throws Exception {
        PhotoActivity activity = start();
        // Picked while the front camera is shown.
        activity.findViewById(R.id.iv_switch).performClick();
        idle();
        assertCameraPipeline(activity, "1");

        // A cancelled pick shows a toast and starts no crop.
        pick(activity, Activity.RESULT_CANCELED, null);
        assertEquals("Cancelled image load", ShadowToast.getTextOfLatestToast());

        // A readable image is cropped to <cache>/temp and shown with filter 0.
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Kept to prove that the bitmap pipeline gets a new filter object rather than reusing the
        // camera one.
        FilterEffect cameraFilter = PhotoActivity.currentFilter;
        pick(activity, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent cropped = crop(activity);
        String temp = activity.getCacheDir().getAbsolutePath() + "/temp";
        // The crop output goes to <cache>/temp and keeps the full 40 px width.
        assertEquals(Uri.parse(temp), ImageCropper.getResultUri(cropped));
        assertEquals(40, BitmapFactory.decodeFile(temp).getWidth());

        // The pipeline's source is now the cropped 40x30 bitmap instead of a camera, shown with
        // filter 0 and FIT_CENTER scaling.
        Bitmap source = (Bitmap) PhotoActivity.renderPipeline.getSource();
        assertEquals(40, source.getWidth());
        assertEquals(30, source.getHeight());
        assertNotSame(cameraFilter, PhotoActivity.currentFilter);
        assertIsFilter(activity, 0, PhotoActivity.currentFilter);
        assertEquals(Collections.singletonList(PhotoActivity.currentFilter),
                PhotoActivity.renderPipeline.getFilters());
        SurfaceFitView renderView = activity.findViewById(R.id.render_view);
        assertEquals(ScaleType.ScaleMode.FIT_CENTER, renderView.getScaleType());
        // While an image is shown, the close button replaces the local and switch buttons.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_close).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_local).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_switch).getVisibility());

        // Close shows camera 0, and a pause and resume keeps it.
        activity.findViewById(R.id.iv_close).performClick();
        idle();
        assertCameraPipeline(activity, "0");
        // A pause and resume after close must reopen the camera, not restore the bitmap pipeline.
        controller.pause().resume();
        idle();
        assertCameraPipeline(activity, "0");
    }

    @Test
    public void failedOrCancelledCropOpensTheCameraAgainOnResume() throws Exception {
        PhotoActivity activity = start();
        // The private cameraDevice field is read by reflection to see when the screen releases and
        // reopens the camera.
        Field cameraDevice = PhotoActivity.class.getDeclaredField("cameraDevice");
        cameraDevice.setAccessible(true);

        // A picked image that cannot be read; the screen is paused while the picker and cropper run.
        pick(activity, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "missing.png"))));
        controller.pause();
        // Pausing releases the camera and clears the field.
        assertNull(cameraDevice.get(activity));
        Intent failed = crop(activity);
        // The crop error carries a message, and the screen shows that exact message as a toast.
        assertNotNull(ImageCropper.getError(failed).getMessage());
        assertEquals(ImageCropper.getError(failed).getMessage(), ShadowToast.getTextOfLatestToast());

        // Back on the screen, camera 0 opens again into a camera pipeline.
        controller.resume();
        idle();
        assertNotNull(cameraDevice.get(activity));
        assertCameraPipeline(activity, "0");

        // The same after the crop screen is left with back.
        pick(activity, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "missing.png"))));
        controller.pause();
        // pick() already consumed the picker request, so the next request for a result is the
        // crop; answering it with RESULT_CANCELED stands for leaving the crop screen with back.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        controller.resume();
        idle();
        assertNotNull(cameraDevice.get(activity));
    }

    @Test
    public void chooseOptimalSizeKeepsTheAspectRatioAndPrefersTheSmallestBigEnough() throws Exception {
        // create() alone sets up the activity without resuming it, so no camera opens; the private
        // method is reached by reflection.
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class).create().get();
        Method choose = PhotoActivity.class.getDeclaredMethod("chooseOptimalSize",
                Size[].class, int.class, int.class, int.class, int.class, Size.class);
        choose.setAccessible(true);
        Size ratio = new Size(4000, 3000);

        // 1280x720 is big enough but 16:9; 2560x1920 is 4:3 but over the bounds.
        Size[] withBigEnough = {new Size(2560, 1920), new Size(1440, 1080), new Size(1280, 720),
                new Size(1280, 960), new Size(640, 480)};
        // Among the 4:3 sizes within 1920x1080, both 1440x1080 and 1280x960 reach 1280x720, and
        // the smaller one, 1280x960, wins.
        assertEquals(new Size(1280, 960), choose.invoke(activity, withBigEnough, 1280, 720, 1920, 1080, ratio));

        // Here the in-bound 4:3 sizes, 640x480 and 960x720, are both narrower than 1280, so the
        // larger of them, 960x720, is taken.
        Size[] onlySmaller = {new Size(2560, 1920), new Size(640, 480), new Size(960, 720), new Size(800, 450)};
        assertEquals(new Size(960, 720), choose.invoke(activity, onlySmaller, 1280, 720, 1920, 1080, ratio));

        // With no 4:3 size at all, the first choice is returned as it stands.
        Size[] noneMatching = {new Size(1280, 720), new Size(800, 450)};
        assertEquals(new Size(1280, 720), choose.invoke(activity, noneMatching, 1280, 720, 1920, 1080, ratio));
    }
}
