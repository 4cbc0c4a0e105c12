/*
 * Starts SplashActivity under Robolectric and checks that its permission request lists the four
 * permissions in order. It then clicks each button and checks which screen the started Intent
 * names.
 */
package norvedex.vaporcam.psd2filters.glitchart.glitchee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import norvedex.vaporcam.psd2filters.glitchart.glitchee.activity.MyCreationActivity;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.activity.PhotoActivity;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.activity.VideoFilterActivity;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void asksForPermissionsAndEachButtonOpensItsScreen() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowActivity shadow = shadowOf(splash);
        // getLastRequestedPermission returns the latest request, which here is the one made in
        // onCreate.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(shadow.getLastRequestedPermission().requestedPermissions));

        int[] buttons = {R.id.btn_photo, R.id.btn_video, R.id.btn_creations};
        // PhotoActivity is expected for the photo button, which holds only when the test runs at
        // Lollipop or above; below that level SplashActivity starts PhotoFilterActivity.
        Class<?>[] screens = {PhotoActivity.class, VideoFilterActivity.class, MyCreationActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            splash.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so each pass reads
            // the one its own click started.
            Intent started = shadow.getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
