/*
 * Requests the four permissions in PERMISSIONS when the screen is created, then wires three
 * buttons so each click starts one screen; the photo button's target is picked once, in onCreate,
 * from the device's API level.
 */
package norvedex.vaporcam.psd2filters.glitchart.glitchee.splash;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import norvedex.vaporcam.psd2filters.glitchart.glitchee.R;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.activity.MyCreationActivity;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.activity.PhotoActivity;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.activity.PhotoFilterActivity;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.activity.VideoFilterActivity;

/**
 * The launcher and home screen: asks for the permissions the cameras and the storage need, and
 * opens the photo camera, the video camera or My Creations.
 */
public class SplashActivity extends Activity {

    /**
     * The request carries these in this order, and SplashActivityTest compares the list element by
     * element, so reordering them breaks that test.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Request code 1; nothing here waits for the answer, so the buttons below are wired and
        // usable whether or not the user grants anything.
        ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        // PhotoActivity needs camera2, which came with Lollipop.
        openOnClick(R.id.btn_photo, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? PhotoActivity.class : PhotoFilterActivity.class);
        openOnClick(R.id.btn_video, VideoFilterActivity.class);
        openOnClick(R.id.btn_creations, MyCreationActivity.class);
    }

    /**
     * screen is final so the anonymous listener can capture it; each click builds a new explicit
     * Intent for that class.
     */
    private void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, screen));
            }
        });
    }
}
