/*
 * Runs a camera screen that previews the live camera, or a video picked from the gallery, through
 * a selectable filter and records the filtered output to an MP4. onCreate binds the views, builds
 * the filter list and touch handling, and onResume opens the camera, which builds the static
 * recorder pipeline from the camera into the render view; tapping a filter swaps it on that
 * recorder. The record button starts and stops the recorder while a self-reposting runnable
 * updates an elapsed-time label, and stopping hands the saved path to VideoPreviewActivity after a
 * delay. Picking a gallery video releases the camera and replaces the recorder with a video
 * pipeline, and the fromGallery flag keeps onResume from reopening the camera until the close
 * button, a cancelled pick or a finished recording clears it. An interstitial ad is loaded at
 * startup and shown, if ready, after a recording or a gallery pick.
 */
package norvedex.vaporcam.psd2filters.glitchart.glitchee.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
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

import cn.ezandroid.ezfilter.environment.SurfaceFitView;

import com.u.securekeys.SecureEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.FilterAdapter;
import unnamed.FilterEffect;
import unnamed.FilterFactory;
import unnamed.FilterNode;
import unnamed.FilterRecorder;
import unnamed.FilterSelectListener;
import unnamed.ImagePicker;
import unnamed.InterstitialAd;
import unnamed.PipelineBuilder;
import unnamed.Recorder;
import unnamed.ScaleType;

public class VideoFilterActivity extends Activity {
    /**
     * Adapter position of the current filter; the record button checks it against
     * recordableFilterIds, and it is reset to 0 when a gallery video loads.
     */
    int selectedPosition = 0;
    /**
     * Static and replaced by every openCamera call and gallery load; it must be non-null before a
     * filter tap or the record button runs, which the openCamera call in onResume provides.
     */
    public static Recorder recorder;
    /**
     * Filter attached to the recorder; each swap removes this instance before replacing it, so it
     * must stay the one that was actually added.
     */
    public static FilterEffect currentFilter;
    private SurfaceFitView renderView;
    private ImageView switchButton;
    private ImageView recordButton;
    private ImageView closeButton;
    private RelativeLayout progressBar;
    private ImageView localButton;
    private RecyclerView filterList;
    /**
     * Runs timerRunnable; onResume assigns a new Handler, so removeCallbacks only clears posts
     * made through the current instance.
     */
    private Handler handler = new Handler();
    private LinearLayout bottomPanel;
    private boolean startAllowed = true;
    /**
     * Set while a gallery video is being picked or shown; onResume does not reopen the camera
     * while it is true.
     */
    private boolean fromGallery = false;

    boolean timerRunning = false;

    private int[] filterTypes;
    private ImageView filtersToggle;
    private Context context;
    private FilterAdapter filterAdapter;

    private Camera camera;
    /**
     * Index passed to Camera.open; switchCamera cycles it and the close button resets it to 0.
     */
    private int cameraId = 0;

    private FilterRecorder cameraInput;

    /**
     * Path returned by startRecording; finishRecording passes it to the preview screen.
     */
    String outputPath = null;

    /**
     * Positions listed here can be recorded only when isPositionEnabled returns true for them; any
     * other position can always be recorded.
     */
    ArrayList<Integer> recordableFilterIds = new ArrayList<>();
    private TextView timerValue;
    /**
     * Uptime in ms when recording started; timerRunnable measures from this value.
     */
    private long startTime = 0L;


    long elapsedTime = 0L;
    /**
     * Added to elapsedTime to form totalTime; this class only ever sets it to 0, so totalTime
     * equals elapsedTime.
     */
    long accumulatedTime = 0L;


    private FilterFactory filterFactory;
    boolean firstLaunch=true;

    /**
     * Last snapped rotation in degrees; it starts at 0, not -1, so the first reading is compared
     * against 0 instead of being snapped unconditionally.
     */
    private int orientation;
    private RotationListener orientationListener;


    // Snaps to the nearest multiple of 90 degrees unless still within 50 degrees of the last value
    private int computeSnapRotation(int degrees, int lastDegrees) {
        boolean hasChanged;
        int ret;
        if (lastDegrees != -1) {
            int diff = Math.abs(degrees - lastDegrees);
            // The difference is measured the short way round the circle: 350 against 0 gives
            // min(350, 10) = 10, which is under 50, so 0 is kept; 130 against 90 gives 40 and
            // keeps 90.
            hasChanged = Math.min(diff, 360 - diff) >= 50;
        } else {
            hasChanged = true;
        }
        if (hasChanged) {
            // Adding 45 before integer division rounds to the nearest quarter turn: 100 gives 145
            // / 90 = 1, so 90; 340 gives 385 / 90 = 4, so 360, and % 360 folds that to 0.
            ret = ((degrees + 45) / 90) * 90 % 360;
        } else {
            ret = lastDegrees;
        }
        return ret;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_video_camera);

        bindViews();

        renderView.setScaleType(ScaleType.ScaleMode.CENTER_CROP);
        renderView.setRenderMode(1);


        orientationListener = new RotationListener(this);

        recordableFilterIds.add(4);
        recordableFilterIds.add(10);
        recordableFilterIds.add(11);
        recordableFilterIds.add(15);
        recordableFilterIds.add(16);
        recordableFilterIds.add(23);
        recordableFilterIds.add(25);
        recordableFilterIds.add(26);
        recordableFilterIds.add(29);

        setClickListeners();

        // filterFactory is assigned a few lines below; the listener reads it only when a touch
        // arrives, which happens after onCreate has returned.
        renderView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                filterFactory.handleTouch((int) event.getX(), (int) event.getY());
                return true;
            }
        });

        filterFactory = new FilterFactory(this.context, false);
        // Starts with filter 1 so that the first openCamera has a filter to add to the pipeline.
        currentFilter = filterFactory.getFilter(1);
        filterTypes = filterFactory.filters;
        // A selection swaps the filter on the live recorder in place, without rebuilding the
        // pipeline.
        filterAdapter = new FilterAdapter(context, filterTypes, new FilterSelectListener() {
            @Override
            public void onFilterSelected(int position) {
                recorder.removeFilter(currentFilter);
                currentFilter = filterFactory.getFilter(position);
                recorder.addFilter(currentFilter);
                selectedPosition = position;
            }
        });
        filterList.setAdapter(filterAdapter);
        // Feeds onOrientationChanged, which only updates the orientation field; onPause disables
        // it.
        orientationListener.enable();


        preferences =new  AppPrefs(context);
        // SHOW_POPUP defaults to true, so the dialog appears until the user unticks the checkbox
        // inside it.
        if(preferences.getBoolean(AppPrefs.SHOW_POPUP,true)){
            showInstructionDialog();
        }

        // The interstitial must exist before requestAd runs, because requestAd does nothing while
        // it is null.
        loadInterstitial(this);
        requestAd();

    }
    private AppPrefs preferences;
    private Dialog instructionDialog;

    private void showInstructionDialog() {

        instructionDialog = new Dialog(context, R.style.CustomAlertDialog);
        instructionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        instructionDialog.setContentView(R.layout.dialog_instruction);
        instructionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/font.otf");
        TextView title = instructionDialog.findViewById(R.id.title);
        title.setTypeface(myTypeface);
        TextView check = instructionDialog.findViewById(R.id.tcheck);
        check.setTypeface(myTypeface);

        ImageView finger = instructionDialog.findViewById(R.id.iv_finger);
        // Sizes scale from a 1080 x 1920 reference: on a screen 720 px wide the width is 128 * 720
        // / 1080 = 85 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(128 * context.getResources().getDisplayMetrics().widthPixels / 1080, 128 * context.getResources().getDisplayMetrics().heightPixels / 1920);
        params.gravity = Gravity.CENTER;
        finger.setLayoutParams(params);



        Animation animation = AnimationUtils.loadAnimation(this,  R.anim.leftright);
        finger.startAnimation(animation);


        final ImageView always = instructionDialog.findViewById(R.id.iv_always);
        // The checkbox icon mirrors the stored SHOW_POPUP value, read here without a default.
        always.setImageResource(preferences.getBoolean(AppPrefs.SHOW_POPUP) ? R.drawable.marked : R.drawable.un_marked);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(60* context.getResources().getDisplayMetrics().widthPixels/1080, 60 * context.getResources().getDisplayMetrics().heightPixels/1920);
        always.setLayoutParams(layoutParams);
        always.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored flag, then redraws the icon from the stored value, so the icon
                // matches what was saved.
                preferences.putBoolean(AppPrefs.SHOW_POPUP, !preferences.getBoolean(AppPrefs.SHOW_POPUP));
                always.setImageResource(preferences.getBoolean(AppPrefs.SHOW_POPUP) ? R.drawable.marked : R.drawable.un_marked);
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
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves gallery mode and reopens camera 0; cameraId is reset so that a later
                // switch cycles on from 0.
                fromGallery = false;
                closeButton.setVisibility(View.GONE);
                localButton.setVisibility(View.VISIBLE);
                switchButton.setVisibility(View.VISIBLE);
                renderView.setScaleType(ScaleType.ScaleMode.CENTER_CROP);
                cameraId = 0;
                openCamera(0);
            }
        });
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // One button toggles: while recording, it stops and saves; otherwise it starts
                    // if the current position is allowed.
                    if (recorder.isRecording()) {
                        progressBar.setVisibility(View.VISIBLE);
                        finishRecording(outputPath);
                        handler.removeCallbacks(timerRunnable);
                        recordButton.setImageResource(R.drawable.cam);

                    } else if (!recordableFilterIds.contains(selectedPosition)
                            || isPositionEnabled(selectedPosition)) {
                        outputPath = startRecording();
                        startTime = SystemClock.uptimeMillis();
                        // Starts the on-screen timer; the removeCallbacks call in the stop branch
                        // ends it.
                        handler.post(timerRunnable);
                        recordButton.setImageResource(R.drawable.camclick);
                    }
                } catch (Exception e) {
                    Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                    Log.e("ERRoRRRRRRR", e.toString());
                }
            }
        });

        filtersToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterList.getVisibility() == View.VISIBLE) {

                    filterList.setVisibility(View.GONE);
                    filtersToggle.setImageResource(R.drawable.upper);

                } else {

                    filterList.setVisibility(View.VISIBLE);
                    filtersToggle.setImageResource(R.drawable.down);
                }
            }
        });
        localButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromGallery = true;
				// Request code 111 is the one handled in onActivityResult.
				ImagePicker.pickVideo(context,111);
            }
        });
    }

    /**
     * Reads the key "pos" plus the position from the private "Mypreff" preferences, defaulting to
     * false, so a position never written there counts as disabled.
     */
    boolean isPositionEnabled(int position) {
        return getSharedPreferences("Mypreff", MODE_PRIVATE)
                .getBoolean("pos" + position, false);
    }

    private void setMicMuted(boolean mute) {
        AudioManager audManager = (AudioManager) context.getSystemService(AUDIO_SERVICE);
        int audioMode = audManager.getMode();
        // The mode is switched to MODE_IN_CALL around the mute change, then restored to the saved
        // mode.
        audManager.setMode(AudioManager.MODE_IN_CALL);
        if (audManager.isMicrophoneMute() != mute) {
            audManager.setMicrophoneMute(mute);
        }
        audManager.setMode(audioMode);

    }

    private void bindViews() {
        progressBar = findViewById(R.id.progress_bar);
        renderView = findViewById(R.id.render_view);
        recordButton = findViewById(R.id.iv_record);
        switchButton = findViewById(R.id.iv_switch);
        closeButton = findViewById(R.id.iv_close);
        filtersToggle = findViewById(R.id.iv_filters);
        localButton = findViewById(R.id.iv_local);
        filterList = findViewById(R.id.rv_filters);
        bottomPanel = findViewById(R.id.bottom_panel);
        timerValue = findViewById(R.id.timerValue);


        // A horizontal, non-reversed list for the filter thumbnails.
        filterList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }



    private String startRecording() {
        String videoPath = AppUtils.getStorageDirectory(context) + File.separator + getString(R.string.glitch_video);
        // The name carries the current time in ms, so each recording gets its own file in the
        // video folder.
        String fileName = AppUtils.getFilePrefix(context) + "_" + System.currentTimeMillis() + ".mp4";
        File videoFile = new File(videoPath);
        if (!videoFile.exists()) {
            videoFile.mkdir();
        }


        try {
            recorder.setOutputPath(videoPath + File.separator + fileName);
            recorder.startRecording();

        } catch (Exception e) {
            Log.e("ERRoRRRRRRR", e.toString());
            // The record button's handler toasts the failure and keeps the idle icon.
            throw e;
        }
        // The record button stores this path in outputPath for finishRecording.
        return videoPath + File.separator + fileName;


    }

    private void finishRecording(final String path) {
        // Recording is stopped before the pipeline itself.
        recorder.stopRecording();
        recorder.stop();
        // The UI reset and hand-off run 1500 ms later on the main thread; until then the progress
        // overlay shown by the record button stays visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                AppUtils.showMessage(context, "Video saved successfully..");
                // Resets the screen to camera mode, the same state the close button sets.
                fromGallery = false;
                setMicMuted(false);
                closeButton.setVisibility(View.GONE);
                localButton.setVisibility(View.VISIBLE);
                switchButton.setVisibility(View.VISIBLE);
                renderView.setScaleType(ScaleType.ScaleMode.CENTER_CROP);


                showAd();
                Intent intent = new Intent(VideoFilterActivity.this.context, VideoPreviewActivity.class);
                // The preview screen receives the saved file path and the flag isShow set to true.
                intent.putExtra("path", path);
                intent.putExtra("isShow", true);
                VideoFilterActivity.this.startActivity(intent);
            }
        }, 1500);

    }



    private void configureCamera() {
        Camera.Parameters parameters = camera.getParameters();

        // In portrait the preview is turned by the sensor's mounting angle: a back sensor at 90
        // gives 90, and a front sensor at 270 gives 360 - 270 = 90.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            int rotation;
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);

            parameters.set("orientation", "portrait");
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                rotation = (360 - info.orientation);
                parameters.set("rotation", 270);
            } else {
                rotation = info.orientation;
                parameters.set("rotation", 90);
            }
            camera.setDisplayOrientation(rotation);
        } else {
            parameters.set("orientation", "landscape");
            camera.setDisplayOrientation(0);
        }

        parameters.setPreviewSize(1280, 720);

        parameters.setPictureSize(1280, 720);
        parameters.setJpegQuality(100);


        // Flash and focus modes are set only when the device lists them, since the supported lists
        // may be null or may not contain the mode.
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
            parameters.setFlashMode(
                    Camera.Parameters.FLASH_MODE_AUTO);
        }


        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(
                    Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        // None of the changes above take effect until this call.
        camera.setParameters(parameters);
    }

    private void switchCamera() {
        // Cycles through the device's cameras: with two cameras, 0 becomes 1 and 1 wraps back to
        // 0.
        cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
        // The current camera is released before the next one is opened.
        releaseCamera();
        openCamera(cameraId);
    }

    private void openCamera(int cameraId) {
        // Does not release a camera that is already held; each caller releases first, or calls
        // after onPause or a gallery load has released it.
        camera = Camera.open(cameraId);
        configureCamera();


        // startRecording calls setOutputPath with its own new path before each recording,
        // replacing the path built here.
        String videoPath = AppUtils.getStorageDirectory(context) + File.separator + getString(R.string.glitch_video);
        String fileName = AppUtils.getFilePrefix(context) + "_" + System.currentTimeMillis() + ".mp4";

        File videoFile = new File(videoPath);

        if (!videoFile.exists()) {
            videoFile.mkdir();
        }

        // Builds a pipeline from the camera through currentFilter into the render view, with
        // recording enabled; the preview size is read back after configureCamera has applied it.
        recorder = PipelineBuilder.fromCamera(camera, camera.getParameters().getPreviewSize())
                .addFilter(currentFilter)
                .enableRecord(videoPath + File.separator + fileName, true, true)
                .into(renderView);


        // The start node is read so that the camera input node can be kept in cameraInput.
        FilterNode source = recorder.getStartNode();
        // cameraInput is updated only when the start node is a FilterRecorder; otherwise it keeps
        // its previous value.
        if (source instanceof FilterRecorder)
        {
            cameraInput = (FilterRecorder) source;

        }

    }

    private void releaseCamera() {
        if (camera != null) {
            // Preview is stopped before release; camera is then nulled, so a second call does
            // nothing.
            camera.stopPreview();
            camera.release();
            camera = null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a successful gallery pick the flag is still set, so the camera stays closed and
        // the video pipeline is kept.
        if (!fromGallery) {


            openCamera(cameraId);
            // Clears the timer state so the next recording counts from zero.
            timerRunning = false;
            startTime = 0L;
            handler = new Handler();

            elapsedTime = 0L;
            accumulatedTime = 0L;
            totalTime = 0L;
            timerValue.setText(R.string.timerVal);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        orientationListener.disable();
        // The camera is released while paused and reopened by onResume.
        releaseCamera();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	switch (requestCode) {
            // Only the request code used by localButton is handled.
            case 111: {
                if (resultCode == RESULT_OK) {
                    Uri fileUri = data.getData();

                    showAd();
                    renderView.setVisibility(View.VISIBLE);
                    renderView.setRenderMode(1);
                    renderView.setScaleType(ScaleType.ScaleMode.FIT_CENTER);

                    // The camera is released before the recorder is replaced by a pipeline built
                    // from the file.
                    releaseCamera();

                    closeButton.setVisibility(View.VISIBLE);
                    localButton.setVisibility(View.GONE);
                    switchButton.setVisibility(View.GONE);

                    // The old pipeline is cleared before recorder is reassigned to the video
                    // pipeline for the picked Uri.
                    recorder.removeFilter(currentFilter);
                    recorder.clear();
                    recorder.addRender(currentFilter);

                    recorder = null;
                    recorder = PipelineBuilder.fromVideo(fileUri).into(renderView);

                    recorder.removeFilter(currentFilter);
                    // A gallery video always starts with filter 0, and the selection resets to
                    // match.
                    currentFilter = filterFactory.getFilter(0);
                    selectedPosition = 0;
					recorder.addFilter(currentFilter);

                } else if (resultCode == RESULT_CANCELED) {
                    // On a cancel or a failure fromGallery is cleared, so onResume reopens the
                    // camera.
                    fromGallery = false;

                    Toast.makeText(context, "Cancelled video load", Toast.LENGTH_SHORT).show();
                } else {
                    fromGallery = false;

                    Toast.makeText(context, "Sorry! Failed to load video", Toast.LENGTH_SHORT).show();
                }
                break;

	    }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Unmutes the microphone when leaving with the back button.
        setMicMuted(false);
    }

    /**
     * Reposts itself with no delay, so the label refreshes on each pass of the main loop until
     * removeCallbacks stops it.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            elapsedTime = SystemClock.uptimeMillis() - startTime;
            totalTime = accumulatedTime + elapsedTime;

            // Example: totalTime 65432 ms gives 65 s, which is 1 min 5 s with 432 ms left, shown
            // as 01:05:432.
            int secs = (int) (totalTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            int milliseconds = (int) (totalTime % 1000);
            timerValue.setText("" + String.format("%02d", mins) + ":"
                    + String.format("%02d", secs) + ":"
                    + String.format("%03d", milliseconds));
            handler.postDelayed(this, 0);
        }
    };
    /**
     * accumulatedTime plus elapsedTime, in ms; onResume resets it.
     */
    long totalTime = 0L;
    /**
     * Passes raw sensor angles through computeSnapRotation into the activity's orientation field
     * and ignores ORIENTATION_UNKNOWN.
     */
    class RotationListener extends OrientationEventListener {
        RotationListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            if (orientation != ORIENTATION_UNKNOWN) {
                VideoFilterActivity.this.orientation = computeSnapRotation(orientation, VideoFilterActivity.this.orientation);
            }
        }
    }


    private InterstitialAd interstitialAd;

    private void loadInterstitial(Context context) {
        interstitialAd = new InterstitialAd(context);
        // The ad unit id is read by key from SecureEnvironment.
        interstitialAd.setAdUnitId(SecureEnvironment.getString("admob_inter"));
        // Each callback only passes through to the base implementation.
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

    public void requestAd() {
        // loadInterstitial must have run first; otherwise nothing is requested.
        if (interstitialAd != null) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public void showAd() {
        if (interstitialAd != null) {
            // If the ad has not finished loading, nothing is shown and no new load is started.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }


}
