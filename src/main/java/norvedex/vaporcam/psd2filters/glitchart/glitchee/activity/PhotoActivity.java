/*
 * Runs a filtered camera preview that captures the filtered frame as a photo. On resume a camera2
 * device is opened, and cameraStateCallback builds the static renderPipeline from it with
 * currentFilter applied, drawing into renderView. Tapping a filter swaps currentFilter inside that
 * pipeline. The record button captures a bitmap, and SaveImageTask puts it in SharedBitmap before
 * starting SaveService and PhotoPreviewActivity. The local button swaps in a picked, cropped image
 * instead; while pickingImage is true, onResume and onOpened leave that image pipeline in place
 * until a capture or the close button resets it.
 */
package norvedex.vaporcam.psd2filters.glitchart.glitchee.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Size;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import cn.ezandroid.ezfilter.environment.SurfaceFitView;

import com.u.securekeys.SecureEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.BitmapLoader;
import unnamed.CaptureCallbacks;
import unnamed.ErrorLogger;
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
import unnamed.ScaleType;
import unnamed.SharedBitmap;
import unnamed.ThemeHelper;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class PhotoActivity extends Activity {
    /**
     * Must always be the filter currently added to renderPipeline, because a selection removes
     * this exact object from the pipeline before adding the next one.
     */
    public static FilterEffect currentFilter;
    /**
     * Built from the camera in onOpened or from a bitmap in onActivityResult; filter changes and
     * captures all go through it, so it must exist before a filter is tapped or record is pressed.
     */
    public static Recorder renderPipeline;
    private RecyclerView filtersList;
    private LinearLayout bottomPanel;
    private SurfaceFitView renderView;
    private ImageView recordButton, switchButton, localButton, filtersButton, closeButton;
    private RelativeLayout progressBar, filtersPanel;
    private CameraDevice cameraDevice;
    private CameraManager cameraManager;
    private String cameraId;
    /**
     * Index of the camera shown; switchCamera cycles it and openCamera turns it into the camera id
     * string.
     */
    private int cameraIndex = 0;

    private FilterRecorder cameraInput;
    private Size previewSize;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private OrientationListener orientationListener;
    /**
     * Last snapped device orientation in degrees, starting at 0.
     */
    private int orientation;

    private CameraCharacteristics cameraCharacteristics;

    private FilterFactory filterFactory;
    private Dialog instructionDialog;
    private InterstitialAd interstitialAd;
    private boolean adShown = false;
    private boolean autoOrientation = true;
    /**
     * True from the press of the local button until the picked image is cancelled, closed or
     * captured; it keeps the camera path from replacing the image pipeline.
     */
    private boolean pickingImage = false;
    boolean active = true;
    private AppPrefs appPreferences;

    private CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            String folderPath = AppUtils.getStorageDirectory(context) + File.separator + getString(R.string.glitch_photo);
            // The millisecond timestamp gives each camera open its own recording path in the
            // glitch_photo folder.
            String fileName = AppUtils.getFilePrefix(context) + "_" + System.currentTimeMillis() + ".mp4";

            File folder = new File(folderPath);
            // mkdir creates only the last path segment, so the folder from getStorageDirectory must
            // already exist.
            if (!folder.exists())
                folder.mkdir();

            // While an image is being picked, only the device reference is stored and the existing
            // image pipeline is left untouched.
            cameraDevice = camera;
            if (!pickingImage)
                renderPipeline = PipelineBuilder.fromCamera(cameraDevice, previewSize)
                        .addFilter(currentFilter)
                        .enableRecord(folderPath + File.separator + fileName, true, true)
                        .into(renderView);

            // Only a FilterRecorder source is kept as cameraInput; any other source leaves the
            // previous value.
            FilterNode source = renderPipeline.getStartNode();
            if (source instanceof FilterRecorder) {
                cameraInput = (FilterRecorder) source;
            }
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // Closes the device and clears the field, so a later closeCamera finds null and does
            // not close it a second time.
            cameraDevice = camera;
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            // The failed device is closed, but cameraDevice keeps whatever value it had before.
            camera.close();
            Toast.makeText(PhotoActivity.this, "Camera failed to open", Toast.LENGTH_SHORT).show();
        }
    };

    private void showInstructionDialog() {
        instructionDialog = new Dialog(context, R.style.CustomAlertDialog);
        instructionDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        instructionDialog.setContentView(R.layout.dialog_instruction);
        instructionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/font.otf");
        ((TextView) instructionDialog.findViewById(R.id.title)).setTypeface(font);
        ((TextView) instructionDialog.findViewById(R.id.tcheck)).setTypeface(font);

        ImageView finger = instructionDialog.findViewById(R.id.iv_finger);
        // Sizes scale from a 1080x1920 reference screen: on a 720x1280 screen the finger is
        // 720*128/1080 = 85 by 1280*128/1920 = 85 pixels, and the checkbox below is 40 by 40.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 128 / 1080, getResources().getDisplayMetrics().heightPixels * 128 / 1920);
        params.gravity = Gravity.CENTER;
        finger.setLayoutParams(params);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.leftright);
        finger.startAnimation(animation);
        final ImageView always = instructionDialog.findViewById(R.id.iv_always);
        always.setImageResource(appPreferences.getBoolean(AppPrefs.SHOW_POPUP) ? R.drawable.marked
                : R.drawable.un_marked);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 60 / 1080, getResources().getDisplayMetrics().heightPixels * 60 / 1920);
        always.setLayoutParams(layoutParams);
        always.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips SHOW_POPUP and then redraws the box from the stored value, so the
                // icon matches what onCreate will read on the next launch.
                appPreferences.putBoolean(AppPrefs.SHOW_POPUP, !appPreferences.getBoolean(AppPrefs.SHOW_POPUP));
                always.setImageResource(appPreferences.getBoolean(AppPrefs.SHOW_POPUP) ? R.drawable.marked
                        : R.drawable.un_marked);
            }
        });
        instructionDialog.show();
    }

    /**
     * Caps for the preview search in openCamera; the display size is clamped to 1920x1080 before a
     * size is chosen.
     */
    int previewWidth = 1920, previewHeight = 1080;
    private FilterAdapter filterAdapter;
    /**
     * Index of the selected filter, read by the record button's lock check; it is reset to 0 when
     * a picked image replaces the camera.
     */
    int filterIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView, so the theme is in place before the
        // layout is inflated.
        ThemeHelper.apply(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        context = this;
        // Filter 29 is the only locked one here; record does nothing on it unless
        // isPositionUnlocked reports it as unlocked.
        lockedFilterIndices.add(29);
        bindViews();
        setupListeners();
        renderView.setScaleType(ScaleType.ScaleMode.CENTER_CROP);
        renderView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Every touch goes to filterFactory and is consumed, so no other handler on the
                // view receives it.
                filterFactory.handleTouch((int) motionEvent.getX(), (int) motionEvent.getY());
                return true;
            }
        });
        orientationListener = new OrientationListener(this);
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);

        try {

            // Takes the first listed id; on failure the error is logged and cameraId stays null.
            cameraId = cameraManager.getCameraIdList()[0];
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }

        filterFactory = new FilterFactory(context, true);
        // No pipeline exists yet at this point; currentFilter is set now so that onOpened can add
        // it when the camera opens.
        currentFilter = filterFactory.getFilter(1);

        filterAdapter = new FilterAdapter(context, filterFactory.filters, new FilterSelectListener() {
            @Override
            public void onFilterSelected(int index) {
                // The previous filter is passed to removeFilter before currentFilter is replaced,
                // then the new one to addFilter. filterIndex is updated last, so the record button's lock check
                // uses the snapped index.
                PhotoActivity.renderPipeline.removeFilter(PhotoActivity.currentFilter);
                PhotoActivity.currentFilter = filterFactory.getFilter(index);
                PhotoActivity.renderPipeline.addFilter(PhotoActivity.currentFilter);
                filterIndex = index;
            }
        });
        filtersList.setAdapter(filterAdapter);
        orientationListener.enable();

        appPreferences = new AppPrefs(context);
        // Defaults to true, so the dialog appears on first launch and keeps appearing until the
        // checkbox turns it off.
        if (appPreferences.getBoolean(AppPrefs.SHOW_POPUP, true))

            showInstructionDialog();
        // The interstitial is loaded once here and shown after a crop or a capture, only if it has
        // finished loading.
        initInterstitialAd(PhotoActivity.this);
        loadAd();
    }

    private void bindViews() {
        progressBar = findViewById(R.id.progress_bar);
        renderView = findViewById(R.id.render_view);

        recordButton = findViewById(R.id.iv_record);
        switchButton = findViewById(R.id.iv_switch);
        localButton = findViewById(R.id.iv_local);
        filtersButton = findViewById(R.id.iv_filters);
        closeButton = findViewById(R.id.iv_close);
        filtersList = findViewById(R.id.rv_filters);
        bottomPanel = findViewById(R.id.bottom_panel);
        filtersPanel = findViewById(R.id.filters);

        filtersList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    private void setupListeners() {
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchCamera();
            }
        });
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns silently, with no progress shown, when the selected filter is locked and
                // not unlocked.
                if (lockedFilterIndices.contains(filterIndex) && !isPositionUnlocked(filterIndex)) {
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);

                // The bitmap arrives later through onCaptured, possibly off the UI thread, so it
                // is posted back with runOnUiThread before the AsyncTask is started; AsyncTask has
                // to be executed from the UI thread.
                renderPipeline.capture(new CaptureCallbacks.OnCaptureListener() {
                    @Override
                    public void onCaptured(final Bitmap bitmap) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new SaveImageTask(bitmap).execute();
                            }
                        });
                    }
                }, true);
                renderView.requestRender();
            }
        });
        filtersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the filter strip and changes the icon with it, so the icon shows whether
                // the strip is open.
                if (filtersList.getVisibility() == View.VISIBLE) {
                    filtersList.setVisibility(View.GONE);
                    filtersButton.setImageResource(R.drawable.upper);

                } else {
                    filtersList.setVisibility(View.VISIBLE);
                    filtersButton.setImageResource(R.drawable.down);
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing pickingImage first lets onOpened build a camera pipeline again; this
                // always returns to camera 0 with center-crop scaling.
                pickingImage = false;
                closeButton.setVisibility(View.GONE);
                localButton.setVisibility(View.VISIBLE);
                switchButton.setVisibility(View.VISIBLE);
                renderView.setScaleType(ScaleType.ScaleMode.CENTER_CROP);
                cameraIndex = 0;
                openCamera(0);
            }
        });
        localButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the picker opens so that the onResume following the picker leaves the
                // camera closed.
                pickingImage = true;
                ImagePicker.pickImage(context, 111);
            }
        });
    }

    // Filters that can only be captured once unlocked
    ArrayList<Integer> lockedFilterIndices = new ArrayList<>();

    /**
     * Unlock state is a boolean stored under "pos" plus the index, for example "pos29", in the
     * "Mypreff" preferences; a missing key reads as false, so a filter stays locked until true is
     * written there.
     */
    boolean isPositionUnlocked(int pos) {
        SharedPreferences sharedPreferences;
        sharedPreferences = getSharedPreferences("Mypreff", 0);
        return sharedPreferences.getBoolean("pos" + pos, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two steps: the picker result (111) starts the cropper, and the cropper result
        // (REQUEST_CROP) loads the image. Any cancel or failure clears pickingImage, and because
        // onActivityResult runs before onResume, the camera reopens on return.
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                Uri imageUri = data.getData();
                ImageCropper.Builder builder = new ImageCropper.Builder();
                builder.setTitle("Edit Image");
                builder.setToolbarColor(getResources().getColor(R.color.colorAccent1));
                builder.setToolbarWidgetColor(getResources().getColor(R.color.white));
                builder.setStatusBarColor(getResources().getColor(R.color.colorAccent1));
                builder.setActiveColor(getResources().getColor(R.color.colorAccent1));
                builder.setWidgetColor(getResources().getColor(R.color.colorAccent1));
                // The cropped image is written to a file named temp in the cache directory and
                // read back through getResultUri.
                ImageCropper
                        .of(imageUri, Uri.parse(getCacheDir().getAbsolutePath() + "/temp")).
                        withOptions(builder)
                        .start(this);

            } else if (resultCode == RESULT_CANCELED) {
                pickingImage = false;
                Toast.makeText(context, "Cancelled image load", Toast.LENGTH_SHORT).show();
            } else {
                pickingImage = false;
                Toast.makeText(context, "Sorry! Failed to load image", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == ImageCropper.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                showAd();
                Bitmap bitmap = BitmapLoader.loadBitmap(context, ImageCropper.getResultUri(data));
                renderView.setVisibility(View.VISIBLE);
                renderView.setRenderMode(1);
                renderView.setScaleType(ScaleType.ScaleMode.FIT_CENTER);
                // The camera is released before the pipeline is rebuilt from the bitmap, and the
                // buttons switch to image mode, showing close in place of local and switch.
                closeCamera();
                closeButton.setVisibility(View.VISIBLE);
                localButton.setVisibility(View.GONE);
                switchButton.setVisibility(View.GONE);
                renderPipeline.removeFilter(currentFilter);
                renderPipeline.clear();
                renderPipeline.addRender(currentFilter);
                renderPipeline = null;
                renderPipeline = PipelineBuilder.fromBitmap(bitmap)
                        .into(renderView);
                renderPipeline.removeFilter(currentFilter);
                // The filter goes back to index 0 and filterIndex follows it, so the record lock
                // check matches the filter actually shown.
                currentFilter = filterFactory.getFilter(0);
                filterIndex = 0;
                renderPipeline.addFilter(currentFilter);
            } else if (resultCode == RESULT_CANCELED) {
                pickingImage = false;
            } else if (resultCode == ImageCropper.RESULT_ERROR) {
                pickingImage = false;
                Toast.makeText(context, ImageCropper.getError(data).getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void openCamera(int index) {
        try {
            cameraCharacteristics = cameraManager.getCameraCharacteristics("" + index);
            StreamConfigurationMap map = cameraCharacteristics
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Largest JPEG size by area; chooseOptimalSize uses it only for its aspect ratio.
            Size largest = Collections.max(
                    Arrays.asList(map.getOutputSizes(ImageFormat.JPEG)),
                    new SizeComparator());
            int displayRotation = getWindowManager().getDefaultDisplay().getRotation();
            boolean swappedDimensions = false;
            int sensorOrientation = cameraCharacteristics
                    .get(CameraCharacteristics.SENSOR_ORIENTATION);
            switch (displayRotation) {
                case Surface.ROTATION_0:
                case Surface.ROTATION_90:
                case Surface.ROTATION_180:
                case Surface.ROTATION_270:
                    swappedDimensions = true;
                    break;
            }
            Point displaySize = new Point();
            getWindowManager().getDefaultDisplay().getSize(displaySize);
            int rotatedPreviewWidth = 1280;
            int rotatedPreviewHeight = 720;
            int maxPreviewWidth = displaySize.x;
            int maxPreviewHeight = displaySize.y;
            // With swapped dimensions the target becomes 720x1280 and the display axes are
            // exchanged; for example, a 1080x2340 display gives a maximum of 2340x1080, which the
            // clamps below cut to 1920x1080.
            if (swappedDimensions) {
                rotatedPreviewWidth = 720;
                rotatedPreviewHeight = 1280;
                maxPreviewWidth = displaySize.y;
                maxPreviewHeight = displaySize.x;
            }

            if (maxPreviewWidth > previewWidth) {
                maxPreviewWidth = previewWidth;
            }

            if (maxPreviewHeight > previewHeight) {
                maxPreviewHeight = previewHeight;
            }
            // If anything in this try block throws, previewSize keeps its earlier value, and the
            // second try still opens the camera.
            previewSize = chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class),
                    rotatedPreviewWidth, rotatedPreviewHeight, maxPreviewWidth,
                    maxPreviewHeight, largest);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }

        try {
            cameraManager.openCamera("" + index,
                    cameraStateCallback, mainHandler);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    private void switchCamera() {
        try {
            // Wraps around the camera count: with two cameras the index goes 0, 1, 0. The open
            // device is closed before the next one is opened.
            cameraIndex = (cameraIndex + 1) % cameraManager
                    .getCameraIdList().length;
            closeCamera();
            openCamera(cameraIndex);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    /**
     * Among sizes within maxWidth x maxHeight that match the aspect ratio, it returns the smallest
     * one at least width x height, or else the largest smaller one. Example: ratio 4000x3000,
     * target 1280x720, max 1920x1080, choices 1440x1080, 1280x960 and 640x480 all match 4:3; the
     * first two are big enough, and the smaller area, 1280x960, is returned.
     */
    private Size chooseOptimalSize(Size[] choices, int width, int height,
                                   int maxWidth, int maxHeight, Size aspectRatio) {
        List<Size> bigEnough = new ArrayList<>();
        List<Size> notBigEnough = new ArrayList<>();
        int w = aspectRatio.getWidth();
        int h = aspectRatio.getHeight();
        for (Size option : choices) {
            if (option.getWidth() <= maxWidth
                    && option.getHeight() <= maxHeight
                    && option.getHeight() == option.getWidth() * h / w) {
                if (option.getWidth() >= width && option.getHeight() >= height) {
                    bigEnough.add(option);
                } else {
                    notBigEnough.add(option);
                }
            }
        }

        if (bigEnough.size() > 0) {
            return Collections.min(bigEnough, new SizeComparator());
        } else if (notBigEnough.size() > 0) {
            return Collections.max(notBigEnough, new SizeComparator());
        } else {
            // When no choice fits both the ratio and the bounds, the first listed size is used as
            // is.
            return choices[0];
        }
    }

    private void closeCamera() {
        // The null check makes a second call do nothing, so onPause after switchCamera or a crop
        // closes nothing twice.
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while a picked image is showing, so returning from the picker or cropper does
        // not restart the camera.
        if (!pickingImage)
            openCamera(cameraIndex);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released on every pause and reopened by onResume; adShown is reset to
        // false here.
        orientationListener.disable();
        closeCamera();
        adShown = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initInterstitialAd(Context context) {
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

    public void loadAd() {
        // Loads only if initInterstitialAd has already created the ad.
        if (interstitialAd != null)
            interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showAd() {
        // Shows the ad only if it has finished loading; otherwise the call does nothing.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * A new angle is accepted only when it is 50 or more degrees away from the previous snap,
     * which keeps the value from flickering near a boundary. Example: the previous snap is 90 and
     * 130 arrives, a difference of 40, so 90 is kept; if 150 arrives, (150 + 45) / 90 * 90 = 180.
     */
    private int snapOrientation(int orientation, int preOrientation) {
        boolean hasChanged = false;
        if (preOrientation == -1) {
            hasChanged = true;
        } else {
            int absDiff = Math.abs(orientation - preOrientation);

            // Takes the shorter way around the circle: 350 against 0 gives an absDiff of 350 but a
            // dist of 10.
            int dist = Math.min(absDiff, 360 - absDiff);
            if (dist >= 50) {
                hasChanged = true;
            }

        }
        if (hasChanged) {
            // Adding 45 before the integer division rounds to the nearest multiple of 90, and %
            // 360 maps 360 back to 0, so 330 becomes 0.
            orientation += 45;
            orientation = orientation / 90 * 90;
            orientation = orientation % 360;
            return orientation;
        }

        return preOrientation;
    }

    class OrientationListener extends OrientationEventListener {

        OrientationListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // ORIENTATION_UNKNOWN readings, such as when the device lies flat, are ignored and the
            // last snap is kept.
            if (orientation != ORIENTATION_UNKNOWN) {
                PhotoActivity.this.orientation = snapOrientation(orientation, PhotoActivity.this.orientation);
            }
        }
    }

    class SizeComparator implements Comparator<Size> {

        @Override
        public int compare(Size s1, Size s2) {
            return compareArea(s1, s2);
        }

        public int compareArea(Size s1, Size s2) {
            // The areas are computed as long to avoid int overflow on large sizes, and signum
            // reduces the difference to -1, 0 or 1.
            return Long.signum((long) s1.getWidth() * s1.getHeight() -
                    (long) s2.getWidth() * s2.getHeight());
        }
    }

    class SaveImageTask extends AsyncTask<Void, Void, Void> {
        Bitmap bitmap;

        public SaveImageTask(Bitmap bitmap) {
            this.bitmap = bitmap;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The bitmap is only handed to SharedBitmap here. onPostExecute runs after this, so
            // SaveService and PhotoPreviewActivity ("path" = "bitmap") find it already set.
            SharedBitmap.bitmap = this.bitmap;
            return null;
        }

        @Override
        protected void onPostExecute(Void o) {
            super.onPostExecute(o);
            // After starting SaveService, the screen returns to camera mode, and
            // PhotoPreviewActivity is opened with "path" set to "bitmap", which points it to
            // SharedBitmap.
            startService(new Intent(context, SaveService.class));
            progressBar.setVisibility(View.GONE);
            pickingImage = false;
            closeButton.setVisibility(View.GONE);
            localButton.setVisibility(View.VISIBLE);
            switchButton.setVisibility(View.VISIBLE);
            // pickingImage is cleared before the preview opens, so the camera restarts in onResume
            // on return.
            renderView.setScaleType(ScaleType.ScaleMode.CENTER_CROP);
            Intent intent = new Intent(context, PhotoPreviewActivity.class);
            intent.putExtra("path", "bitmap");
            startActivity(intent);
            showAd();
        }
    }
}
