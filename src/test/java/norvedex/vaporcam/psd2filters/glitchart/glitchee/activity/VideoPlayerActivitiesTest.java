/*
 * Checks the two screens that play a saved recording, VideoPreviewActivity and
 * VideoTextureActivity, whose media player is backed by Robolectric's ShadowMediaPlayer. Before
 * each test an empty .mp4 named with the app's file prefix is created in the video folder and
 * registered with the shadow, and each screen is opened with that file in the "path" extra. Shared
 * helpers check that the player plays that file and that share sends it through a chooser as a
 * content Uri from the app's provider. A further helper checks that delete asks first, then
 * removes the file and closes the screen. An isShow extra of false hides the bottom bar on both
 * screens.
 */
package norvedex.vaporcam.psd2filters.glitchart.glitchee.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import norvedex.vaporcam.psd2filters.glitchart.glitchee.R;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.splash.SplashActivity;

import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.AppUtils;
import unnamed.VideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivitiesTest {

    private Application app;
    private File video;

    /** A recorded video in the app's video folder, known to the media player. */
    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots in a static cache, but each Robolectric test has its own
        // storage folder, so the roots of an earlier test must not carry over.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so reflection is used to reach it; emptying the map makes
        // FileProvider build its roots again from this test's storage folder.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        File folder = new File(AppUtils.getStorageDirectory(app), app.getString(R.string.glitch_video));
        // mkdir creates only the last folder, so the storage directory itself must already exist.
        folder.mkdir();
        video = new File(folder, AppUtils.getFilePrefix(app) + "_1000.mp4");
        video.createNewFile();
        // MediaInfo takes a duration of 10000 ms and a preparation delay of 0, so the player can
        // be prepared and playing right after setup.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    private Intent open(Class<? extends Activity> screen) {
        return new Intent(app, screen).putExtra("path", video.getAbsolutePath());
    }

    private static VideoPlayer playerOf(Activity activity) {
        // The screens attach a VideoPlayer to player_view, and its MediaPlayer is the object the
        // shadow checks run on.
        return ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void assertPlaysTheVideo(Activity activity) {
        MediaPlayer mediaPlayer = playerOf(activity).getMediaPlayer();
        assertEquals(DataSource.toDataSource(video.getAbsolutePath()), shadowOf(mediaPlayer).getDataSource());
        assertTrue(mediaPlayer.isPlaying());
    }

    private void assertShareSendsTheVideo(Activity activity) {
        activity.findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The chooser wraps the send intent; its stream Uri must carry the "<package>.provider"
        // authority and end with the file name, which depends on the provider cache reset in
        // setUp.
        assertTrue(send.getType().startsWith("video/"));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/" + video.getName()));
    }

    /** Cancel keeps the file; OK deletes it, says so and closes the screen. */
    private void assertDeleteAsksThenDeletes(Activity activity) {
        activity.findViewById(R.id.ivDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txt_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(video.exists());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.ivDelete).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_ok).performClick();
        assertFalse(video.exists());
        assertEquals(app.getString(R.string.del_video), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewPlaysTheRecordingThenSharesSavesAndDeletes() {
        ActivityController<VideoPreviewActivity> controller =
                Robolectric.buildActivity(VideoPreviewActivity.class, open(VideoPreviewActivity.class).putExtra("isShow", true)).setup();
        VideoPreviewActivity activity = controller.get();
        assertPlaysTheVideo(activity);
        // isShow true shows the bottom bar and the save button and hides the back arrow; isShow
        // false in the next test gives the reverse.
        assertEquals(View.VISIBLE, visibility(activity, R.id.linear_bottom));
        assertEquals(View.VISIBLE, visibility(activity, R.id.save));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.imgBack));

        assertShareSendsTheVideo(activity);

        activity.findViewById(R.id.save).performClick();
        // Save goes home to SplashActivity with NEW_TASK and CLEAR_TASK, which clears the existing
        // task so Back cannot return to this screen.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());

        assertDeleteAsksThenDeletes(activity);

        MediaPlayer mediaPlayer = playerOf(activity).getMediaPlayer();
        // Stopping the screen releases its media player, which the shadow reports as state END.
        controller.pause().stop();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).getState());
    }

    @Test
    public void previewComesBackPausedAtTheSavedPositionWhenRecreated() {
        ActivityController<VideoPreviewActivity> controller =
                Robolectric.buildActivity(VideoPreviewActivity.class, open(VideoPreviewActivity.class).putExtra("isShow", false)).setup();
        VideoPreviewActivity activity = controller.get();
        assertEquals(View.GONE, visibility(activity, R.id.linear_bottom));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.save));
        assertEquals(View.VISIBLE, visibility(activity, R.id.imgBack));
        assertPlaysTheVideo(activity);

        // Three seconds in, the viewer pauses (as the player's own controls would).
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        playerOf(activity).setPlayWhenReady(false);
        long position = playerOf(activity).getCurrentPosition();
        // Idling the looper for 3000 ms moves the shadow clock, so the playing video's position
        // has advanced at least that far.
        assertTrue(position >= 3000);

        // recreate destroys and rebuilds the activity through saved state; the new player must
        // come back paused, at the same position and in window 0.
        controller.recreate();
        VideoPlayer restored = playerOf(controller.get());
        assertFalse(restored.getPlayWhenReady());
        assertFalse(restored.getMediaPlayer().isPlaying());
        assertEquals(position, restored.getCurrentPosition());
        assertEquals(0, restored.getCurrentWindowIndex());
    }

    @Test
    public void textureScreenPlaysACreationThenSharesAndDeletes() {
        Activity hidden = Robolectric.buildActivity(VideoTextureActivity.class,
                open(VideoTextureActivity.class).putExtra("isShow", false)).setup().get();
        // This first screen is used only to show that isShow false hides the bottom bar here too.
        assertEquals(View.GONE, visibility(hidden, R.id.linear_bottom));

        // Opened from My Creations, with the path only.
        ActivityController<VideoTextureActivity> controller =
                Robolectric.buildActivity(VideoTextureActivity.class, open(VideoTextureActivity.class)).setup();
        Activity activity = controller.get();
        assertPlaysTheVideo(activity);
        // With no isShow extra at all the bar is visible, so this screen treats a missing extra as
        // showing it.
        assertEquals(View.VISIBLE, visibility(activity, R.id.linear_bottom));
        // Home pauses the video, and coming back plays it on.
        controller.pause();
        assertFalse(playerOf(activity).getMediaPlayer().isPlaying());
        controller.resume();
        assertPlaysTheVideo(activity);
        assertShareSendsTheVideo(activity);
        assertDeleteAsksThenDeletes(activity);

        // The closed screen's player stops with it.
        MediaPlayer mediaPlayer = playerOf(activity).getMediaPlayer();
        controller.pause().stop().destroy();
        // Destroying the screen leaves its player in state END, as stopping does on the preview
        // screen.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).getState());
    }
}
