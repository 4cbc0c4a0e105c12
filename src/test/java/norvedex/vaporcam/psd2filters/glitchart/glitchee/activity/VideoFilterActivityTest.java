/*
 * Drives VideoFilterActivity under Robolectric with two shadow cameras registered. Each test
 * clicks, touches, switches cameras, records or picks a gallery video, then checks the static
 * recorder, the selected filter index and the visible controls. Every test opens the screen
 * through start(), which builds the activity with setup() and drains the main looper so posted
 * work has run before any assertion. Steps that depend on time, such as the save delay and the
 * recording timer, go through runFor, which moves the shadow clock and then runs a bounded number
 * of looper tasks. The camera list added before each test is cleared after it, so no test inherits
 * another's cameras.
 */
package norvedex.vaporcam.psd2filters.glitchart.glitchee.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import norvedex.vaporcam.psd2filters.glitchart.glitchee.R;

import cn.ezandroid.ezfilter.environment.SurfaceFitView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.regex.Pattern;

import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.FilterEffect;
import unnamed.FilterFactory;
import unnamed.ScaleType;

@RunWith(RobolectricTestRunner.class)
public class VideoFilterActivityTest {

    /**
     * Kept so a test can move the activity through pause, stop, destroy, restart and resume after
     * start().
     */
    private ActivityController<VideoFilterActivity> controller;
    private VideoFilterActivity activity;

    @Before
    public void setUp() {
        // Id 0 is the back camera and id 1 the front one: the screen is expected to open id 0
        // first and the switch button id 1. The differing orientations make the gallery test's
        // orientation check after close meaningful.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);
    }

    @After
    public void tearDown() {
        // ShadowCamera holds its camera info statically, so it is cleared here rather than carried
        // into the next test.
        ShadowCamera.clearCameraInfo();
    }

    /** Opens the screen as the Video button of SplashActivity does. */
    private void start() {
        // setup() takes the activity through create, start and resume; idling the main looper
        // afterwards runs whatever the activity posted while starting.
        controller = Robolectric.buildActivity(VideoFilterActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void selectFilter(int position) {
        RecyclerView list = activity.findViewById(R.id.rv_filters);
        // The item has to be scrolled to and laid out, by idling, before
        // findViewHolderForAdapterPosition can return a holder for it; otherwise the click below
        // would hit null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private int imageOf(int id) {
        return resOf((ImageView) activity.findViewById(id));
    }

    /**
     * Reads back the drawable resource id the shadow recorded when the image was set, so it can be
     * compared with R.drawable ids.
     */
    private static int resOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Moves the clock on and runs what is due, twenty tasks at most: idle() would never end while
     * the timer reposts itself with no delay.
     */
    private void runFor(long millis) {
        // Advancing first makes every message whose time has come due; each runOneTask then takes
        // one of them, so a self-reposting timer is stepped at most twenty times per call.
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    private String videoFolder() {
        // Recordings are expected in a subfolder of the storage directory named by the
        // glitch_video string.
        return AppUtils.getStorageDirectory(activity) + File.separator + activity.getString(R.string.glitch_video);
    }

    @Test
    public void previewFiltersSwitchTouchAndInstructionDialog() {
        start();
        // On start the back camera (id 0) is open and previewing, filter index 1 is preselected as
        // the only filter in the pipeline, and the output path points into the video folder while
        // nothing records yet.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        Camera first = (Camera) VideoFilterActivity.recorder.getSource();
        assertTrue(shadowOf(first).isPreviewing());
        assertEquals(1, FilterFactory.selectedIndex);
        assertEquals(1, VideoFilterActivity.recorder.getFilters().size());
        assertSame(VideoFilterActivity.currentFilter, VideoFilterActivity.recorder.getFilters().get(0));
        assertTrue(VideoFilterActivity.recorder.getOutputPath().startsWith(videoFolder() + File.separator));
        assertFalse(VideoFilterActivity.recorder.isRecording());
        assertEquals(activity.getString(R.string.timerVal),
                ((TextView) activity.findViewById(R.id.timerValue)).getText().toString());

        // Filter choice replaces the filter in the pipeline.
        selectFilter(3);
        FilterEffect chosen = VideoFilterActivity.currentFilter;
        assertEquals(3, FilterFactory.selectedIndex);
        assertEquals(1, VideoFilterActivity.recorder.getFilters().size());
        assertSame(chosen, VideoFilterActivity.recorder.getFilters().get(0));

        // The toggle hides and shows the filter list.
        click(R.id.iv_filters);
        assertEquals(View.GONE, activity.findViewById(R.id.rv_filters).getVisibility());
        assertEquals(R.drawable.upper, imageOf(R.id.iv_filters));
        click(R.id.iv_filters);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_filters).getVisibility());
        assertEquals(R.drawable.down, imageOf(R.id.iv_filters));

        // A touch on the preview moves the filter's touch point.
        SurfaceFitView renderView = activity.findViewById(R.id.render_view);
        renderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 240, 0));
        float[] touch = chosen.getUniform("uTouch");
        // The touch point is normalised by the screen size in pixels; on a 320 by 480 screen, for
        // example, a touch at (160, 240) would give (0.5, 0.5).
        assertEquals(160f / activity.getResources().getDisplayMetrics().widthPixels, touch[0], 1e-6);
        assertEquals(240f / activity.getResources().getDisplayMetrics().heightPixels, touch[1], 1e-6);

        // The switch opens the other camera and keeps the chosen filter.
        click(R.id.iv_switch);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // The old camera object is released and a new one becomes the recorder's source, while the
        // same filter instance stays in the pipeline.
        assertTrue(shadowOf(first).isReleased());
        Camera second = (Camera) VideoFilterActivity.recorder.getSource();
        assertTrue(shadowOf(second).isPreviewing());
        assertSame(chosen, VideoFilterActivity.recorder.getFilters().get(0));

        // The instruction dialog shows on the first start; unticking it keeps it away next time.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView always = dialog.findViewById(R.id.iv_always);
        assertEquals(R.drawable.marked, resOf(always));
        always.performClick();
        assertEquals(R.drawable.un_marked, resOf(always));
        // The read defaults to true, so this passes only if the click actually wrote false, not if
        // the key were simply missing.
        assertFalse(new AppPrefs(activity).getBoolean(AppPrefs.SHOW_POPUP, true));
        dialog.dismiss();
        controller.pause().stop().destroy();
        // The count before the second start is the baseline: showing the instruction again on that
        // start would add one.
        int shown = ShadowDialog.getShownDialogs().size();
        start();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void recordStartsThenStopsAndOpensThePreview() {
        start();
        // The first click starts recording; the output name is the video folder, the app's file
        // prefix, an underscore, digits and .mp4, and the file exists as soon as recording begins.
        click(R.id.iv_record);
        String path = VideoFilterActivity.recorder.getOutputPath();
        assertTrue(path, Pattern.matches(Pattern.quote(videoFolder() + File.separator
                + AppUtils.getFilePrefix(activity) + "_") + "\\d+\\.mp4", path));
        assertTrue(VideoFilterActivity.recorder.isRecording());
        assertTrue(new File(path).exists());
        assertEquals(R.drawable.camclick, imageOf(R.id.iv_record));

        // The second click stops recording and shows the progress bar, but the preview screen is
        // opened only after a delay, so nothing has been started yet.
        click(R.id.iv_record);
        assertFalse(VideoFilterActivity.recorder.isRecording());
        assertEquals(R.drawable.cam, imageOf(R.id.iv_record));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Moving the clock 1500 ms lets the delayed step run: the bar hides, a toast confirms and
        // VideoPreviewActivity is started with the path and isShow set to true.
        runFor(1500);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("Video saved successfully..", ShadowToast.getTextOfLatestToast());
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(path, preview.getStringExtra("path"));
        assertTrue(preview.getBooleanExtra("isShow", false));
    }

    @Test
    public void timerCountsUpWhileRecordingAndStopsWithIt() {
        start();
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        TextView timer = activity.findViewById(R.id.timerValue);
        // Frames then come without a delay, so drawing the timer text does not move the clock.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);

        click(R.id.iv_record);
        // The text reads minutes:seconds:milliseconds, so 75250 ms shows as 01:15:250 and one more
        // second as 01:16:250; with at most twenty ticks per runFor, the text follows elapsed
        // clock time, not the number of ticks.
        runFor(75250);
        assertEquals("01:15:250", timer.getText().toString());
        runFor(1000);
        assertEquals("01:16:250", timer.getText().toString());

        // After the stop the text stays; a timer still running would move it on.
        click(R.id.iv_record);
        runFor(5000);
        assertEquals("01:16:250", timer.getText().toString());
    }

    @Test
    public void lockedPositionRecordsOnlyOnceUnlocked() {
        start();
        // Filter position 4 stays locked until pos4 in Mypreff is true; while it is locked, a
        // record click neither starts recording nor changes the button nor creates a file.
        selectFilter(4);
        click(R.id.iv_record);
        assertFalse(VideoFilterActivity.recorder.isRecording());
        assertEquals(R.drawable.cam, imageOf(R.id.iv_record));
        // The video folder must already exist after start even with nothing recorded, since list()
        // on a missing folder returns null.
        assertEquals(0, new File(videoFolder()).list().length);

        // The unlock is written here by the test only.
        activity.getSharedPreferences("Mypreff", Context.MODE_PRIVATE).edit().putBoolean("pos4", true).commit();
        click(R.id.iv_record);
        assertTrue(VideoFilterActivity.recorder.isRecording());
        assertTrue(new File(VideoFilterActivity.recorder.getOutputPath()).exists());
    }

    @Test
    public void galleryVideoPlaysWithFilterZeroAndCloseGoesBackToTheCamera() {
        start();
        // The back camera's display orientation is taken before switching, so the test can later
        // check that closing a gallery video restores camera 0 with that same orientation.
        int startOrientation = shadowOf((Camera) VideoFilterActivity.recorder.getSource()).getDisplayOrientation();
        // Picked while the front camera is shown.
        click(R.id.iv_switch);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        click(R.id.iv_local);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(111, started.requestCode);
        Intent pick = started.intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("video/*", pick.getType());

        Uri video = Uri.parse("content://media/external/video/media/7");
        // The result is delivered between stop and restart, as happens when a picker screen covers
        // the activity and then returns.
        controller.pause().stop();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(video));
        controller.restart().resume();
        SurfaceFitView renderView = activity.findViewById(R.id.render_view);
        // With a picked video, the recorder's source is the Uri, filter index 0 is set as the
        // single filter, the view scales with FIT_CENTER, and the close button takes the gallery
        // button's place.
        assertEquals(video, VideoFilterActivity.recorder.getSource());
        assertEquals(0, FilterFactory.selectedIndex);
        assertEquals(1, VideoFilterActivity.recorder.getFilters().size());
        assertSame(VideoFilterActivity.currentFilter, VideoFilterActivity.recorder.getFilters().get(0));
        assertEquals(ScaleType.ScaleMode.FIT_CENTER, renderView.getScaleType());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_close).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_local).getVisibility());

        // Close reopens camera id 0 even though the front camera was showing when the video was
        // picked, and scaling returns to CENTER_CROP.
        click(R.id.iv_close);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf((Camera) VideoFilterActivity.recorder.getSource()).isPreviewing());
        assertEquals(startOrientation, shadowOf((Camera) VideoFilterActivity.recorder.getSource()).getDisplayOrientation());
        assertEquals(ScaleType.ScaleMode.CENTER_CROP, renderView.getScaleType());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_close).getVisibility());

        click(R.id.iv_local);
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        controller.pause().stop();
        // A cancelled pick carries no data; the screen shows a toast, its source is still a
        // Camera, and the last opened id is 0.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        controller.restart().resume();
        assertEquals("Cancelled video load", ShadowToast.getTextOfLatestToast());
        assertTrue(VideoFilterActivity.recorder.getSource() instanceof Camera);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }
}
