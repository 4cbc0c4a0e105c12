/*
 * Drives My Creations under Robolectric: helpers write small files into the photo and video
 * folders, open the screen through SplashActivity's button and fetch the grid of a chosen tab. The
 * tests cover listing and opening files on each tab, a deletion showing up after pause and resume,
 * and empty or missing folders. Files must exist before openFromSplash, because each grid reads
 * its folder when its fragment resumes.
 */
package norvedex.vaporcam.psd2filters.glitchart.glitchee.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import norvedex.vaporcam.psd2filters.glitchart.glitchee.R;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<MyCreationActivity> controller;

    /**
     * mkdir makes only the last level, and getStorageDirectory has already made the parent; on an
     * existing folder mkdir just returns false, so calling folder repeatedly is harmless.
     */
    private File folder(int name) {
        File folder = new File(AppUtils.getStorageDirectory(context), context.getString(name));
        folder.mkdir();
        return folder;
    }

    private File photo(String name) throws IOException {
        File file = new File(folder(R.string.glitch_photo), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 JPEG is enough for the photo grid to decode a real thumbnail.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private File video(String name) throws IOException {
        File file = new File(folder(R.string.glitch_video), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 64 zero bytes with an .mp4 name: the tests check only names and paths, not that the
            // file plays.
            out.write(new byte[64]);
        }
        return file;
    }

    /** My Creations as SplashActivity's button opens it. */
    private MyCreationActivity openFromSplash() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        splash.findViewById(R.id.btn_creations).performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // Building from the splash's own Intent opens the screen as the button would; the
        // controller is kept so a test can pause and resume the same activity.
        controller = Robolectric.buildActivity(MyCreationActivity.class, intent).setup();
        MyCreationActivity activity = controller.get();
        // Idling the main looper runs posted work, such as pending fragment transactions, before
        // the test reads any views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The grid of the tab at page, as the activity laid it out. */
    private RecyclerView grid(MyCreationActivity activity, int page) {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(page, false);
        // smoothScroll is false and the looper is idled so the page's fragment has its view in
        // place; get(page) assumes that the fragment list follows page order.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) activity.getSupportFragmentManager().getFragments().get(page).getView();
    }

    private String nameAt(RecyclerView grid, int i) {
        // Reads the i-th laid-out child, so it works only while every item fits on screen, as the
        // getChildCount asserts confirm.
        return ((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void listsPhotosAndVideosAndOpensThem() throws IOException {
        // a.jpg is written first, so its modification time is not later than b.jpg's; on a tie
        // listFiles falls back to the name, so a.jpg stays item 0 and b.jpg item 1.
        File photo1 = photo("a.jpg");
        File photo2 = photo("b.jpg");
        video("c.mp4");
        File video2 = video("d.mp4");

        MyCreationActivity activity = openFromSplash();
        assertEquals(Typeface.createFromAsset(context.getAssets(), "fonts/font.otf"),
                ((TextView) activity.findViewById(R.id.tv_heading)).getTypeface());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Photo", tabs.getTabAt(0).getText().toString());
        assertEquals("Video", tabs.getTabAt(1).getText().toString());

        RecyclerView photos = grid(activity, 0);
        assertEquals(2, photos.getAdapter().getItemCount());
        assertEquals(2, photos.getChildCount());
        assertEquals(photo1.getName(), nameAt(photos, 0));
        assertEquals(photo2.getName(), nameAt(photos, 1));
        // Clicking the second item must open PhotoPreviewActivity with b.jpg's absolute path.
        photos.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(photo2.getAbsolutePath(), opened.getStringExtra("path"));

        RecyclerView videos = grid(activity, 1);
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals(2, videos.getChildCount());
        assertEquals("c.mp4", nameAt(videos, 0));
        assertEquals(video2.getName(), nameAt(videos, 1));
        // The video tab opens VideoTextureActivity instead, as VideoFragment's viewer override
        // chooses.
        videos.getChildAt(1).performClick();
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoTextureActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(video2.getAbsolutePath(), opened.getStringExtra("path"));

        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDeletedFileLeavesItsTabWhenTheScreenComesBack() throws IOException {
        video("c.mp4");
        File deleted = video("d.mp4");
        MyCreationActivity activity = openFromSplash();
        assertEquals(2, grid(activity, 1).getChildCount());

        // The player deletes a video and My Creations comes back.
        assertTrue(deleted.delete());
        // Pausing and then resuming makes the fragments resume too, so their grids reread the
        // folder and drop d.mp4.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView videos = grid(activity, 1);
        assertEquals(1, videos.getAdapter().getItemCount());
        assertEquals(1, videos.getChildCount());
        assertEquals("c.mp4", nameAt(videos, 0));
    }

    @Test
    public void emptyAndMissingFoldersShowEmptyLists() {
        folder(R.string.glitch_photo);
        // The video folder must not exist, so the missing-folder path, where listFiles gets null
        // and returns an empty list, is exercised.
        assertFalse(new File(AppUtils.getStorageDirectory(context), context.getString(R.string.glitch_video)).exists());

        MyCreationActivity activity = openFromSplash();
        assertEquals(0, grid(activity, 0).getAdapter().getItemCount());
        assertEquals(0, grid(activity, 1).getAdapter().getItemCount());
        // Both tabs stay even when neither has any file.
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
    }
}
