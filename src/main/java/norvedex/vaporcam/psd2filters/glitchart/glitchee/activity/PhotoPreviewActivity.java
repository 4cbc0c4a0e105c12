/*
 * Shows one photo, either just captured or read from a file. With path "bitmap" it shows the
 * in-memory SharedBitmap while SaveService writes it, polls every second until that service stops,
 * then takes an entry from the saved-photo folder as imagePath and reveals the share, delete and
 * save controls. For some filter indices it also shows a progress overlay and reloads the preview
 * from the saved file. Any other path loads directly as a file, with the back button shown and an
 * interstitial prepared. Back and save both open SplashActivity.
 */
package norvedex.vaporcam.psd2filters.glitchart.glitchee.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import norvedex.vaporcam.psd2filters.glitchart.glitchee.R;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.splash.SplashActivity;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.service.SaveService;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.util.MyApplication;

import com.u.securekeys.SecureEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AppUtils;
import unnamed.FilterFactory;
import unnamed.ImageFileList;
import unnamed.ImageLoader;
import unnamed.InterstitialAd;
import unnamed.SharedBitmap;
import unnamed.ShareHelper;

public class PhotoPreviewActivity extends Activity {

    private ImageView backButton, saveButton;
    private LinearLayout deleteButton, shareButton, bottomBar;
    private ImageView previewImage;
    /**
     * Holds either the "bitmap" marker from the intent or a file path. Delete and share act on it,
     * and both polls overwrite it with the saved file's path.
     */
    private String imagePath;
    private Context context;

    private Dialog deleteDialog;
    private ArrayList<String> savedPaths;

    /**
     * progressHandler runs the repeating polls, and plainHandler only schedules the first
     * pollUntilSaved. onDestroy clears both, so no poll runs after the activity is gone.
     */
    private Handler progressHandler = new Handler(), plainHandler = new Handler();
    private boolean paused = false;

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressHandler.removeCallbacksAndMessages(null);
        plainHandler.removeCallbacksAndMessages(null);
    }

    private RelativeLayout progressBar;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_photo_preview);
            context = this;
            imagePath = getIntent().getStringExtra("path");
            adContainer= findViewById(R.id.adMobView);
            MyApplication.showBannerAd(this,adContainer, 1);
            // The runnables touch views only when they run, a second later, so defining them
            // before bindViews works.
            pollUntilSavedWithProgress = new Runnable() {
                @Override
                public void run() {
                    // Re-posts itself every 1000 ms while SaveService is listed as running; only
                    // after it stops is the file taken to be written.
                    if (isServiceRunning(SaveService.class)){
                        progressHandler.postDelayed(this, 1000);
                        return;
                    }

                    savedPaths =
                            ImageFileList.listFiles(AppUtils.getStorageDirectory(context) +
                                    File.separator + getString(R.string.glitch_photo));
                    // After reversing, index 0 is the last entry listFiles returned, and it is
                    // used as the newly saved photo.
                    Collections.reverse(savedPaths);
                    imagePath = savedPaths.get(0);

                    // Reloads from disk, so the preview shows the saved file instead of the
                    // in-memory bitmap.
                    ImageLoader.with(context)
                            .loadPath(imagePath)
                            .into(previewImage);

                    progressHandler.removeCallbacks(pollUntilSavedWithProgress);
                    progressBar.setVisibility(View.GONE);
                    AppUtils.showMessage(context, "Image saved in gallery successfully");

                    // The controls for the saved file appear only now, once imagePath points at
                    // that file.
                    bottomBar.setVisibility(View.VISIBLE);
                    backButton.setVisibility(View.INVISIBLE);
                    saveButton.setVisibility(View.VISIBLE);
                }
            };
            // Waits the same way but leaves the preview on SharedBitmap and does not touch the
            // progress overlay.
            pollUntilSaved = new Runnable() {
                @Override
                public void run() {
                    if (isServiceRunning(SaveService.class)){
                        // Re-posts through progressHandler even though the first post went through
                        // plainHandler; onDestroy clears both.
                        progressHandler.postDelayed(this, 1000);
                        return;
                    }

                    savedPaths =
                            ImageFileList.listFiles(AppUtils.getStorageDirectory(context) +
                                    File.separator + getString(R.string.glitch_photo));
                    Collections.reverse(savedPaths);
                    imagePath = savedPaths.get(0);

                    AppUtils.showMessage(context, "Image saved in gallery successfully");

                    bottomBar.setVisibility(View.VISIBLE);
                    backButton.setVisibility(View.INVISIBLE);
                    saveButton.setVisibility(View.VISIBLE);
                }
            };
            bindViews();
            bindClickListeners();

            // "bitmap" is the marker PhotoFilterActivity's save task puts in the path extra.
            if (imagePath.equals("bitmap")) {
                // For these FilterFactory.selectedIndex values the preview is covered by the
                // progress overlay and reloaded from the saved file; all others show the bitmap
                // and just wait.
                if (FilterFactory.selectedIndex == 4
                        || FilterFactory.selectedIndex == 7 || FilterFactory.selectedIndex == 14
                        || FilterFactory.selectedIndex == 23 || FilterFactory.selectedIndex == 19 || FilterFactory.selectedIndex == 29
                        ){
                    ImageLoader.with(context)
                            .loadBitmap(SharedBitmap.bitmap)
                            .into(previewImage);
                    progressBar.setVisibility(View.VISIBLE);
                    progressHandler.postDelayed(pollUntilSavedWithProgress, 1000);

                }
                else{
                    plainHandler.postDelayed(pollUntilSaved, 1000);
                    ImageLoader.with(context)
                            .loadBitmap(SharedBitmap.bitmap)
                            .into(previewImage);

                }


            } else {

                // File mode: no share and delete bar, save hidden, back visible.
                bottomBar.setVisibility(View.GONE);
                saveButton.setVisibility(View.INVISIBLE);
                backButton.setVisibility(View.VISIBLE);

                ImageLoader.with(context)
                        .loadPath(imagePath)
                        .into(previewImage);
                // The interstitial is prepared only here. In bitmap mode interstitialAd stays
                // null, so showAd on the save button does nothing.
                initAds(this);
                loadAd();
            }

        }

    /**
     * Scans the running services and matches by fully qualified class name; returns false when
     * none matches.
     */
    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }



    private void bindClickListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Opens SplashActivity on top without clearing the task, then shows an ad if one is
        // loaded.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PhotoPreviewActivity.this, SplashActivity.class));
                showAd();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Full-screen confirm dialog in the asset font. OK deletes the file at imagePath,
                // shows a toast and leaves through onBackPressed.
                deleteDialog = new Dialog(context, R.style.customDialog);
                deleteDialog.setContentView(R.layout.delete_dialog);
                deleteDialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                TextView dialogText = deleteDialog.findViewById(R.id.text);
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/font.otf");
                dialogText.setTypeface(typeface);
                TextView cancelButton = deleteDialog.findViewById(R.id.txt_cancel);
                cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font.otf"));
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                    }
                });

                TextView okButton = deleteDialog.findViewById(R.id.txt_ok);
                okButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font.otf"));
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ImageFileList.deleteFile(imagePath);
                        Toast.makeText(context, R.string.del_img, Toast.LENGTH_SHORT).show();
                        deleteDialog.dismiss();

                        onBackPressed();
                    }
                });

                deleteDialog.show();
                // After show, copies the window's current attributes and reapplies match-parent
                // width and height.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = deleteDialog.getWindow();
                lp.copyFrom(window.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares whatever imagePath holds at tap time.
                ShareHelper.shareImage(context, imagePath);
            }
        });
    }

    private void bindViews() {
        ((TextView)findViewById(R.id.tv_heading)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font.otf"));
        ((TextView)findViewById(R.id.tvshare4)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font.otf"));
        ((TextView)findViewById(R.id.tvshare5)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font.otf"));
        previewImage = findViewById(R.id.img_preview);
        backButton = findViewById(R.id.imgBack);
        saveButton = findViewById(R.id.save);
        bottomBar = findViewById(R.id.linear_bottom);
        shareButton = findViewById(R.id.ivShare);
        deleteButton = findViewById(R.id.ivDelete);
        progressBar = findViewById(R.id.progress_bar);
    }

    /**
     * Replaces the default back action: SplashActivity starts in a fresh task, which clears this
     * activity and the camera screen from the stack instead of calling super.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private InterstitialAd interstitialAd;
    private FrameLayout adContainer;
    private Runnable pollUntilSavedWithProgress, pollUntilSaved;

    /**
     * Creates the interstitial with a unit id looked up by key; every listener override only
     * defers to super.
     */
    private void initAds(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(SecureEnvironment.getString("admob_inter"));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });
    }

    /**
     * Does nothing while initAds has not run.
     */
    public void loadAd() {
        if (interstitialAd != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Shows an ad only once it has loaded; otherwise nothing happens.
     */
    public void showAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();

        }
    }
}
