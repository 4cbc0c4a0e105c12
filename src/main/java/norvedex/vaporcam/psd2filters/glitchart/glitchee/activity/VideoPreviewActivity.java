/*
 * Plays one video file, named by the launching intent's "path" extra, and offers share, delete and
 * a save action that restarts at the splash screen, with banner and interstitial ads. onCreate
 * reads the extras, wires views and listeners, restores the play flag, window index and position
 * from a saved bundle, and builds the bandwidth meter and data source factory that
 * initializePlayer needs later. The player is created and released by lifecycle callbacks split by
 * SDK level. Each release or state save copies position, window and play flag into fields, so the
 * next initializePlayer or a recreated activity resumes where playback stopped.
 */
package norvedex.vaporcam.psd2filters.glitchart.glitchee.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import norvedex.vaporcam.psd2filters.glitchart.glitchee.R;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.splash.SplashActivity;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.util.MyApplication;

import com.google.android.exoplayer2.ui.PlayerView;
import com.u.securekeys.SecureEnvironment;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.BandwidthMeter;
import unnamed.DataSource;
import unnamed.DataSourceFactory;
import unnamed.DefaultBandwidthMeter;
import unnamed.ImageFileList;
import unnamed.InterstitialAd;
import unnamed.MediaSource;
import unnamed.PlayerFactory;
import unnamed.PlayerTimeline;
import unnamed.PlayerUtils;
import unnamed.ShareHelper;
import unnamed.TrackSelection;
import unnamed.TrackSelector;
import unnamed.TransferListener;
import unnamed.VideoMediaSource;
import unnamed.VideoPlayer;

@SuppressLint("Registered")
public class VideoPreviewActivity extends Activity {
    /**
     * Path string from the "path" extra; parsed as a Uri for playback and passed unchanged to
     * sharing and deletion.
     */
    private String videoPath;
    private PlayerView playerView;
    /**
     * Non-null only between initializePlayer and releasePlayer; onResume tests it to decide
     * whether a player still has to be built.
     */
    private VideoPlayer player;
    private MediaSource mediaSource;
    private TrackSelector trackSelector;
    /**
     * showControls comes from the "isShow" extra. playWhenReady is the flag handed to the next
     * player: it is set from saved state in onCreate and from the outgoing player in
     * releasePlayer.
     */
    private boolean showControls, playWhenReady;
    private ImageView backButton, saveButton, playButton;
    private BandwidthMeter bandwidthMeter;
    private Context context;
    private LinearLayout bottomLayout, shareLayout, deleteLayout;
    private Dialog deleteDialog;
    private PlayerTimeline.WindowInfo timelineWindow;
    private DataSource.Factory mediaDataSourceFactory;
    /**
     * Together with windowIndex and savedPlayWhenReady, this is restore state. onCreate and
     * saveStateFromPlayer write it; initializePlayer and onSaveInstanceState read it.
     */
    private long playbackPosition;
    private int windowIndex;
    private boolean savedPlayWhenReady;
    private FrameLayout adContainer;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);

        adContainer = findViewById(R.id.adMobView);
        MyApplication.showBannerAd(this, adContainer, 1);
        context = this;
        videoPath = getIntent().getStringExtra("path");
        // Defaults to true when the extra is absent.
        showControls = getIntent().getBooleanExtra("isShow", true);
        initViews();
        setupListeners();
        Log.e("print", "onCreate: " + showControls);
        // True shows the share/delete bar and the save button and hides the back button. False
        // hides the bar and swaps which of the two buttons is visible.
        if (showControls) {
            bottomLayout.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.INVISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
            saveButton.setVisibility(View.INVISIBLE);
            backButton.setVisibility(View.VISIBLE);
        }

        // A fresh start uses window 0, position 0 and autoplay. Because 0 is not -1,
        // initializePlayer still seeks to (0, 0). After recreation the values are read back under
        // the keys written in onSaveInstanceState.
        if (savedInstanceState == null) {
            savedPlayWhenReady = true;
            windowIndex = 0;
            playbackPosition = 0L;
        } else {
            savedPlayWhenReady = savedInstanceState.getBoolean("play_when_ready");
            windowIndex = savedInstanceState.getInt("window");
            playbackPosition = savedInstanceState.getLong("position");
        }
        playWhenReady = savedPlayWhenReady;
        bandwidthMeter = new DefaultBandwidthMeter();
        // The cast requires the DefaultBandwidthMeter to also be a TransferListener. The same
        // meter is later given to the track selection factory in initializePlayer.
        mediaDataSourceFactory = new DataSourceFactory(this, PlayerUtils.getUserAgent(this, "mediaPlayerSample"), (TransferListener) bandwidthMeter);
        timelineWindow = new PlayerTimeline.WindowInfo();

        // Loading starts at creation so the interstitial may be ready by the time save is tapped.
        setupInterstitialAd(this);
        requestAd();
    }

    private void setupListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showInterstitialAd shows nothing unless the ad has already loaded. Either way
                // the splash screen starts at once, and NEW_TASK with CLEAR_TASK removes the
                // current task's activities, this one included.
                showInterstitialAd();
                startActivity(new Intent(VideoPreviewActivity.this, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new full-screen confirmation dialog using the bundled font is built on every
                // tap.
                deleteDialog = new Dialog(context, R.style.customDialog);
                deleteDialog.setContentView(R.layout.delete_dialog);
                deleteDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                TextView dialogText = deleteDialog.findViewById(R.id.text);
                dialogText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/font.otf"));

                TextView cancelButton = deleteDialog.findViewById(R.id.txt_cancel);
                cancelButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font.otf"));
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });

                TextView okButton = deleteDialog.findViewById(R.id.txt_ok);
                okButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font.otf"));
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The file is deleted before leaving the screen; the player is released
                        // afterwards by onPause or onStop, depending on SDK level.
                        ImageFileList.deleteFile(videoPath);
                        Toast.makeText(context, R.string.del_video, Toast.LENGTH_SHORT).show();
                        deleteDialog.dismiss();
                        onBackPressed();

                    }
                });
                deleteDialog.show();
                // After show(), copies the dialog window's current attributes and overrides width
                // and height so the shown window fills the screen.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = deleteDialog.getWindow();
                lp.copyFrom(window.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);

            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.shareVideo(context, videoPath);
            }
        });
    }

    private void initViews() {
        TextView titleText = findViewById(R.id.tv_heading);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font.otf"));
        TextView saveText = findViewById(R.id.tvshare4);
        saveText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font.otf"));
        TextView backText = findViewById(R.id.tvshare5);
        backText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font.otf"));
        playButton = findViewById(R.id.iv_play);
        saveButton = findViewById(R.id.save);
        backButton = findViewById(R.id.imgBack);
        bottomLayout = findViewById(R.id.linear_bottom);
        shareLayout = findViewById(R.id.ivShare);
        deleteLayout = findViewById(R.id.ivDelete);
    }

    /**
     * Builds a fresh player on every call. The lifecycle split ensures the previous one has been
     * released and nulled first.
     */
    private void initializePlayer() {
        playerView = findViewById(R.id.player_view);
        playerView.requestFocus();
        TrackSelection.Factory videoTrackSelectionFactory = new TrackSelection.Factory(bandwidthMeter);
        trackSelector = new TrackSelector(videoTrackSelectionFactory);
        mediaSource = null;
        player = PlayerFactory.createPlayer(this, trackSelector);
        playerView.setPlayer(player);
        // Uses the flag kept from the last release, or the one set in onCreate.
        player.setPlayWhenReady(playWhenReady);
        VideoMediaSource videoSource = new VideoMediaSource.Factory(mediaDataSourceFactory).create(Uri.parse(videoPath));
        // a window index of -1 means there is no position to restore
        boolean haveStartPosition = windowIndex != -1;
        // When a position exists, the seek happens before prepare, and the second prepare argument
        // is false so the seek is not reset. For example, after rotating at window 0, 12000 ms,
        // playback resumes at 12000 ms.
        if (haveStartPosition) {
            player.seekTo(windowIndex, playbackPosition);
        }
        player.prepare(videoSource, !haveStartPosition, false);
    }

    /**
     * State is captured before release so the next initializePlayer or onSaveInstanceState sees
     * the last position. Nulling player lets onResume rebuild it.
     */
    private void releasePlayer() {
        if (player != null) {
            saveStateFromPlayer();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
            trackSelector = null;
        }
    }

    // Above API 23 the player lives from onStart to onStop, otherwise from onResume to onPause.
    @Override
    public void onStart() {
        super.onStart();
        // On newer SDKs the player is built as soon as the activity becomes visible.
        if (PlayerUtils.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On older SDKs the player is always built here. On newer ones it is built only if onStart
        // did not already build it, which the null check detects.
        if ((PlayerUtils.SDK_INT <= 23 || player == null)) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Older SDKs release on pause to match building on resume.
        if (PlayerUtils.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Newer SDKs release on stop to match building on start.
        if (PlayerUtils.SDK_INT > 23) {
            releasePlayer();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Reads fresh values from a live player first. If the player is already released, the
        // fields still hold what releasePlayer stored.
        saveStateFromPlayer();
        outState.putBoolean("play_when_ready", savedPlayWhenReady);
        outState.putInt("window", windowIndex);
        outState.putLong("position", playbackPosition);
        super.onSaveInstanceState(outState);
    }

    private void saveStateFromPlayer() {
        // Without a player the fields keep their last values, so saving after release still
        // records the right position.
        if (player == null) {
            return;
        }
        playbackPosition = player.getCurrentPosition();
        windowIndex = player.getCurrentWindowIndex();
        savedPlayWhenReady = player.getPlayWhenReady();
    }

    private void setupInterstitialAd(Context context) {
        interstitialAd = new InterstitialAd(context);
        // The ad unit id is looked up from SecureEnvironment by key rather than written inline.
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

    public void requestAd() {
        // Loading starts only after setupInterstitialAd has created the ad object.
        if (interstitialAd != null)
            interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitialAd() {
        // Does nothing if the ad has not finished loading.
        if (interstitialAd != null && interstitialAd.isLoaded())
            interstitialAd.show();
    }
}
