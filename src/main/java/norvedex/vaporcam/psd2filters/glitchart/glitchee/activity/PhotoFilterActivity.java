/*
 * Runs a filtered camera screen. A pipeline built from the open camera draws each frame through
 * the selected filter into a TextureFitView, and the filter list, touch, switch and gallery
 * controls change that pipeline. The camera opens in onResume and is released in onPause, except
 * while pickingImage holds a gallery image, which swaps the camera pipeline for one built from a
 * bitmap. A capture goes through the static pipeline; saveBitmap then stores the result in
 * SharedBitmap, starts SaveService and opens PhotoPreviewActivity with path "bitmap". pipeline and
 * currentFilter are public static, so other code can reach this screen's state.
 */
package norvedex.vaporcam.psd2filters.glitchart.glitchee.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import norvedex.vaporcam.psd2filters.glitchart.glitchee.R;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.service.SaveService;

import cn.ezandroid.ezfilter.environment.TextureFitView;

import com.u.securekeys.SecureEnvironment;

import java.io.File;
import java.util.List;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.BitmapLoader;
import unnamed.RecordClickListener;
import unnamed.FilterAdapter;
import unnamed.FilterEffect;
import unnamed.FilterFactory;
import unnamed.FilterNode;
import unnamed.FilterRecorder;
import unnamed.FilterSelectListener;
import unnamed.ImageCropper;
import unnamed.ImagePicker;
import unnamed.InterstitialAd;
import unnamed.PipelineBuilder;
import unnamed.Recorder;
import unnamed.SaveAction;
import unnamed.ScaleType;
import unnamed.SharedBitmap;
import unnamed.ShowBitmapRunnable;

public class PhotoFilterActivity extends Activity {

    /**
     * Replaced on each openCamera and on each gallery or crop result. The filter list,
     * onRecordClick and onActivityResult all use it without a null check, so it must already be
     * built.
     */
    public static Recorder pipeline;

    private Context context;
    private FilterFactory filterFactory;
    private TextureFitView renderView;
    private ImageView recordButton, switchButton, localButton, filtersToggle, closeButton;
    private RecyclerView filtersList;
    private FilterRecorder cameraInput;
    /**
     * The filter attached to pipeline. Each swap removes the old filter from pipeline before
     * reassigning this field and adding the new one.
     */
    public static FilterEffect currentFilter;
    private Dialog instructionDialog;
    private Camera camera;
    boolean isReady = true;
    private RelativeLayout progressBar;

    private AppPrefs preferences;
    private InterstitialAd interstitialAd;

    // true while a gallery image is picked or shown instead of the camera preview
    private boolean pickingImage = false;
    /**
     * Camera index passed to Camera.open. switchCamera cycles it and the close button resets it to
     * 0.
     */
    private int cameraId = 0;

    /**
     * Last snapped device angle in degrees: 0, 90, 180 or 270. It starts at 0 because int fields
     * default to 0.
     */
    private int lastOrientation;
    private OrientationListener orientationListener;
    /**
     * Passes raw sensor angles to snapOrientation and drops ORIENTATION_UNKNOWN. It runs only
     * while enabled, from onCreate or onResume until onPause.
     */
    class OrientationListener extends OrientationEventListener {
        OrientationListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            if (orientation == ORIENTATION_UNKNOWN) return;
            lastOrientation = snapOrientation(orientation, lastOrientation);
        }
    }

    /**
     * Snaps to the nearest multiple of 90, but only once the angle has moved at least 50 degrees
     * from the last snapped value, so small wobbles near a boundary don't flip it. Example: last
     * 90 and new 100 give distance 10, so 90 is kept; new 150 gives distance 60, and
     * (150+45)/90*90 = 180. Passing -1 as last skips the tolerance check.
     */
    private int snapOrientation(int orientation, int lastOrientation) {
        boolean hasChanged = true;
        if (lastOrientation != -1) {
            int TOLERANCE = 50;
            int diff = Math.abs(orientation - lastOrientation);
            // Measures the short way round the circle: 340 against 0 gives diff 340 but distance
            // 20, so 0 is kept.
            int dist = Math.min(diff, 360 - diff);
            hasChanged = dist >= TOLERANCE;
        }
        if (hasChanged) {
            // Integer division rounds to the nearest quarter turn: 330 gives 375/90 = 4, so 360,
            // and % 360 turns that into 0.
            orientation = (orientation + 45) / 90 * 90;
            return orientation % 360;
        }
        return lastOrientation;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        setContentView(R.layout.activity_photo_camera);

        bindViews();

        renderView.setScaleType(ScaleType.ScaleMode.CENTER_CROP);
        renderView.setRenderMode(1);

        orientationListener = new OrientationListener(this);

        setClickListeners();
        // The listener reads filterFactory only when a touch arrives, so the assignment a few
        // lines below is in place by the time it runs.
        renderView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                filterFactory.handleTouch((int) event.getX(),(int) event.getY());
                return true;
            }
        });
        filterFactory = new FilterFactory(context, true);
        // Camera mode starts on filter 1; a gallery image starts on filter 0 instead.
        currentFilter = filterFactory.getFilter(1);

        // On selection, detaches the current filter from pipeline before attaching the one at
        // position. This needs pipeline to exist, which openCamera normally builds in onResume.
        filterAdapter = new FilterAdapter(context, filterFactory.filters, new FilterSelectListener() {
            @Override
            public void onFilterSelected(int position) {
                pipeline.removeFilter(currentFilter);

                currentFilter = filterFactory.getFilter(position);

                pipeline.addFilter(currentFilter);
            }
        });

        filtersList.setAdapter(filterAdapter);

        orientationListener.enable();
        preferences = new AppPrefs(context);
        // SHOW_POPUP defaults to true when unset, so the popup appears until the user unticks it.
        if (preferences.getBoolean(AppPrefs.SHOW_POPUP, true)) {
            showInstructionPopup();
        }

        initAds(this);
        loadAd();
    }

    private FilterAdapter filterAdapter;
    private LinearLayout bottomPanel;
    private RelativeLayout filtersPanel;

    /**
     * Builds the instruction dialog: custom asset font on the title and checkbox label, an
     * animated finger icon, and a tick icon that toggles SHOW_POPUP so the choice holds on later
     * launches.
     */
    private void showInstructionPopup() {
        instructionDialog = new Dialog(context, R.style.CustomAlertDialog);
        instructionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        instructionDialog.setContentView(R.layout.dialog_instruction);
        instructionDialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/font.otf");
        ((TextView) instructionDialog.findViewById(R.id.title)).setTypeface(typeface);
        ((TextView) instructionDialog.findViewById(R.id.tcheck)).setTypeface(typeface);

        ImageView fingerIcon = instructionDialog.findViewById(R.id.iv_finger);

        // Icon size scales from a 1080x1920 reference screen. On 720x1280 it becomes 128*720/1080
        // = 85 by 128*1280/1920 = 85 pixels.
        FrameLayout.LayoutParams fingerIconParams =
                new FrameLayout.LayoutParams(
                        128 * getResources().getDisplayMetrics().widthPixels / 1080,
                        128 * getResources().getDisplayMetrics().heightPixels / 1920
                );
        fingerIconParams.gravity = Gravity.CENTER;
        fingerIcon.setLayoutParams(fingerIconParams);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.leftright);
        fingerIcon.startAnimation(animation);

        final ImageView alwaysIcon = instructionDialog.findViewById(R.id.iv_always);
        alwaysIcon.setImageResource(preferences.getBoolean(AppPrefs.SHOW_POPUP) ? R.drawable.marked : R.drawable.un_marked);

        LinearLayout.LayoutParams alwaysIconParams =
                new LinearLayout.LayoutParams(
                        60 * getResources().getDisplayMetrics().widthPixels / 1080,
                        60 * getResources().getDisplayMetrics().heightPixels / 1920
                );

        alwaysIcon.setLayoutParams(alwaysIconParams);

        alwaysIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored flag, then redraws the tick from the stored value, so the icon
                // and the preference stay in step.
                preferences.putBoolean(AppPrefs.SHOW_POPUP, !preferences.getBoolean(AppPrefs.SHOW_POPUP));
                alwaysIcon.setImageResource(preferences.getBoolean(AppPrefs.SHOW_POPUP) ? R.drawable.marked : R.drawable.un_marked);
            }
        });

        instructionDialog.show();
    }

    private void setClickListeners() {
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCamera();
            }
        });
        recordButton.setOnClickListener(new RecordClickListener(this));
        // Shows or hides the filter list and swaps the arrow icon to match.
        filtersToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filtersList.getVisibility() == View.VISIBLE) {
                    filtersList.setVisibility(View.GONE);
                    filtersToggle.setImageResource(R.drawable.upper);
                } else {
                    filtersList.setVisibility(View.VISIBLE);
                    filtersToggle.setImageResource(R.drawable.down);
                }
            }
        });

        // Leaves gallery mode. Clearing pickingImage lets onResume open the camera again, and the
        // camera restarts at id 0 with center crop.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickingImage = false;
                closeButton.setVisibility(View.GONE);
                localButton.setVisibility(View.VISIBLE);
                switchButton.setVisibility(View.VISIBLE);
                renderView.setScaleType(ScaleType.ScaleMode.CENTER_CROP);
                cameraId = 0;
                openCamera(0);
            }
        });

        localButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult runs before onResume. If the pick is cancelled or fails, the
                // flag is cleared in time for onResume to reopen the camera; otherwise it stays
                // set and the camera stays closed.
                pickingImage = true;
                ImagePicker.pickImage(context, 111);
            }
        });
    }

    /**
     * Captures the current frame from pipeline and hands it to a SaveAction bound to this
     * activity.
     */
    public final void onRecordClick(View view) {
        pipeline.capture(new SaveAction(this), true);
    }

    /**
     * Stores a captured bitmap in SharedBitmap, then on the UI thread starts SaveService, restores
     * the camera-mode controls and opens the preview. The progress overlay stays up for the whole
     * run.
     */
    private class SaveTask extends AsyncTask<Void, Integer, Void> {
        Bitmap bitmap;

        private SaveTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... imgs) {
            // Only stores the reference in the static SharedBitmap.bitmap; PhotoPreviewActivity
            // reads it from there when its path extra is "bitmap".
            stashBitmap(imgs);
            return null;
        }

        @Override
        protected void onPostExecute(Void str) {
            openPreview(str);

        }

        protected Void stashBitmap(Void... imgs) {
            SharedBitmap.bitmap = bitmap;
            return null;
        }

        protected void openPreview(Void str) {
            super.onPostExecute(str);
            // SaveService starts before the preview opens, because PhotoPreviewActivity polls for
            // this service to stop before it lists the saved file.
            startService(new Intent(context, SaveService.class));
            pickingImage = false;
            closeButton.setVisibility(View.GONE);
            localButton.setVisibility(View.VISIBLE);
            switchButton.setVisibility(View.VISIBLE);
            renderView.setScaleType(ScaleType.ScaleMode.CENTER_CROP);
            progressBar.setVisibility(View.GONE);
            // Shows an ad only if one has finished loading; otherwise nothing happens.
            showAd();
            Intent previewIntent = new Intent(PhotoFilterActivity.this.context, PhotoPreviewActivity.class);
            // The literal "bitmap" tells PhotoPreviewActivity to read SharedBitmap instead of
            // treating the extra as a file path.
            previewIntent.putExtra("path", "bitmap");
            PhotoFilterActivity.this.startActivity(previewIntent);
        }
    }

    public final void displayBitmap(Bitmap processedBitmap) {
        // Posted to the UI thread, so callers on other threads can pass the bitmap.
        runOnUiThread(new ShowBitmapRunnable(this, processedBitmap));
    }

    public final void saveBitmap(Bitmap processedBitmap) {
        // AsyncTask runs onPreExecute and onPostExecute on the UI thread and doInBackground off
        // it.
        new SaveTask(processedBitmap).execute();
    }

    private void bindViews() {
        progressBar = findViewById(R.id.progress_bar);
        renderView = findViewById(R.id.render_view);
        recordButton = findViewById(R.id.iv_record);
        switchButton = findViewById(R.id.iv_switch);
        localButton = findViewById(R.id.iv_local);
        filtersToggle = findViewById(R.id.iv_filters);
        closeButton = findViewById(R.id.iv_close);
        filtersList = findViewById(R.id.rv_filters);
        bottomPanel = findViewById(R.id.bottom_panel);
        filtersPanel = findViewById(R.id.filters);
        filtersList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Needs an open camera and must run before the pipeline is built, because openCamera reads the
     * preview size back from the parameters. In portrait, the front camera's display rotation is
     * 360 minus its mount angle (270 gives 90) and the back camera uses the mount angle as is.
     * Landscape uses 0. Preview and picture sizes are requested at a fixed 1280x720.
     */
    private void configureCamera() {
        int rotation;
        Camera.Parameters params = camera.getParameters();
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            params.set("orientation", "portrait");
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                rotation = 360 - info.orientation;
                // The picture rotation parameter is a fixed 270 for front and 90 for back,
                // whatever the mount angle.
                params.set("rotation", 270);
            } else {
                rotation = info.orientation;
                params.set("rotation", 90);
            }
            camera.setDisplayOrientation(rotation);
        } else {
            params.set("orientation", "landscape");
            camera.setDisplayOrientation(0);
        }
        params.setPreviewSize(1280, 720);
        params.setPictureSize(1280, 720);
        params.setJpegQuality(100);
        List<String> focusModes = params.getSupportedFocusModes();
        if ((focusModes != null) && (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO))) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        // Checked after auto so continuous-picture wins when both are supported.
        focusModes = params.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(params);
    }

    /**
     * Cycles through the cameras: with two, id 1 becomes (1+1)%2 = 0. The old camera is released
     * first because Camera.open fails on a camera that is still held.
     */
    private void switchCamera() {
        cameraId++;
        cameraId = cameraId % Camera.getNumberOfCameras();
        releaseCamera();
        openCamera(cameraId);
    }

    /**
     * The parameter shadows the cameraId field; callers pass the field or 0.
     */
    private void openCamera(int cameraId) {
        camera = Camera.open(cameraId);
        configureCamera();
        // Photos and recordings go in a folder under the storage directory. mkdir creates only the
        // last level, so the parent must already exist. The recording name is the prefix plus the
        // current millis, with .mp4.
        String folderPath = AppUtils.getStorageDirectory(context) + File.separator + getString(R.string.glitch_photo);
        String fileName = AppUtils.getFilePrefix(context) + "_" + System.currentTimeMillis() + ".mp4";

        File file = new File(folderPath);
        if (!file.exists()) {
            file.mkdir();
        }
        // Builds a fresh pipeline from the live preview at its configured size, with currentFilter
        // attached, recording to that path and drawing into renderView.
        pipeline = PipelineBuilder.fromCamera(camera, camera.getParameters().getPreviewSize())
                .addFilter(currentFilter)
                .enableRecord(folderPath + File.separator + fileName, true, true)
                .into(renderView);

        // cameraInput is only updated when the start node is a FilterRecorder; otherwise it
        // keeps its previous value.
        FilterNode source = pipeline.getStartNode();
        if (source instanceof FilterRecorder) {
            cameraInput = (FilterRecorder) source;
        }
    }

    /**
     * The null check turns repeat calls into no-ops, so onPause, switchCamera and the gallery
     * results can all call it.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while a gallery image is shown or the picker is open, so a picked image isn't
        // replaced by the camera.
        if (!pickingImage) {
            orientationListener.enable();
            openCamera(cameraId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released on every pause, even in gallery mode, where it is already null.
        orientationListener.disable();
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 111 matches the request code passed to ImagePicker.pickImage.
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                Bitmap bitmap = BitmapLoader.loadBitmap(context, data.getData());
                renderView.setVisibility(View.VISIBLE);
                renderView.setRenderMode(1);
                renderView.setScaleType(ScaleType.ScaleMode.FIT_CENTER);
                // Releases the camera before the bitmap pipeline replaces the camera one.
                // pickingImage stays true, so later resumes keep the image.
                releaseCamera();
                closeButton.setVisibility(View.VISIBLE);
                localButton.setVisibility(View.GONE);
                switchButton.setVisibility(View.GONE);
                pipeline.removeFilter(currentFilter);
                pipeline.clear();
                pipeline.addRender(currentFilter);
                pipeline = null;
                // The new pipeline is built from the picked bitmap, and the filter resets to index
                // 0.
                pipeline = PipelineBuilder.fromBitmap(bitmap).into(renderView);
                pipeline.removeFilter(currentFilter);
                currentFilter = filterFactory.getFilter(0);
                pipeline.addFilter(currentFilter);
            } else if (resultCode == RESULT_CANCELED) {
                pickingImage = false;
                Toast.makeText(context, "Cancelled image load", Toast.LENGTH_SHORT).show();
            } else {
                pickingImage = false;
                Toast.makeText(context, "Sorry! Failed to load image", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == ImageCropper.REQUEST_CROP) {
            // Results from ImageCropper carry their image through ImageCropper.getResultUri. They
            // follow the same bitmap path as the picker but do not change pickingImage.
            if (resultCode == RESULT_OK) {
                // Shows any loaded ad before the cropped image is loaded.
                showAd();
                Bitmap bitmap = BitmapLoader.loadBitmap(context, ImageCropper.getResultUri(data));
                renderView.setVisibility(View.VISIBLE);
                renderView.setRenderMode(1);
                renderView.setScaleType(ScaleType.ScaleMode.FIT_CENTER);
                releaseCamera();
                closeButton.setVisibility(View.VISIBLE);
                localButton.setVisibility(View.GONE);
                switchButton.setVisibility(View.GONE);
                pipeline.removeFilter(currentFilter);
                pipeline.clear();
                pipeline.addRender(currentFilter);
                pipeline = null;
                pipeline = PipelineBuilder.fromBitmap(bitmap).into(renderView);
                pipeline.removeFilter(currentFilter);
                currentFilter = filterFactory.getFilter(0);
                pipeline.addFilter(currentFilter);
            } else if (resultCode == ImageCropper.RESULT_ERROR) {
                // Shows the cropper's error message; other result codes are ignored.
                Toast.makeText(context, ImageCropper.getError(data).getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Creates the interstitial with a unit id looked up by key. Every listener override only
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
     * Loads with a default request; does nothing if initAds has not run.
     */
    public void loadAd() {
        if (interstitialAd != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * If no ad has loaded yet, nothing is shown and nothing retries.
     */
    public void showAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
