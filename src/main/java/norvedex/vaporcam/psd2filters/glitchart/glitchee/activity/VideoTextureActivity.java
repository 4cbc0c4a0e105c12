/*
 * Plays the video named by the intent's "path" extra with autoplay, and offers share and delete
 * actions plus a banner ad. onCreate builds the player, prepares the media source and looks up the
 * views in a single pass, then attaches listeners. It shows or hides the bottom bar based on the
 * "isShow" extra. The player lives for the whole activity: onPause and onResume only toggle
 * play-when-ready, and onDestroy releases it.
 */
package norvedex.vaporcam.psd2filters.glitchart.glitchee.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import norvedex.vaporcam.psd2filters.glitchart.glitchee.util.MyApplication;

import com.google.android.exoplayer2.ui.PlayerView;

import unnamed.DataSourceFactory;
import unnamed.DefaultBandwidthMeter;
import unnamed.ExtractorsFactory;
import unnamed.ImageFileList;
import unnamed.PlayerFactory;
import unnamed.PlayerUtils;
import unnamed.ShareHelper;
import unnamed.TrackSelection;
import unnamed.TrackSelector;
import unnamed.VideoMediaSource;
import unnamed.VideoPlayer;

public class VideoTextureActivity extends Activity {
    private String videoPath;
    private PlayerView playerView;
    private VideoPlayer player;
    private VideoMediaSource mediaSource;
    private TrackSelector trackSelector;
    private ImageView playButton;

    private boolean showControls;

    private ImageView backButton;
    private DataSourceFactory dataSourceFactory;
    private DefaultBandwidthMeter bandwidthMeter;
    private Context context;

    private LinearLayout bottomLayout, shareLayout, deleteLayout;
    private Dialog deleteDialog;
    private FrameLayout adContainer;
    /**
     * Tracks whether the activity is between onPause and onResume.
     */
    private boolean paused = false;
    private int currentWindow = 0;

    /**
     * Requires the player built in onCreate. Playback stops, but the player and its position are
     * kept.
     */
    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Resumes playback on every return to the foreground, including the first one after
        // onCreate.
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only here, once the activity is destroyed.
        player.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_texture);
        adContainer = findViewById(R.id.adMobView);
        MyApplication.showBannerAd(this, adContainer, 1);
        context = this;
        videoPath = getIntent().getStringExtra("path");
        showControls = getIntent().getBooleanExtra("isShow", true);

        // Must run before setupClickListeners, because initializePlayer is also where the button
        // and layout fields are looked up. In the other order, the listeners would be set on null
        // fields.
        initializePlayer();
        setupClickListeners();
        Log.e("print", "onCreate: " + showControls);

        // False uses GONE, so the bar takes no layout space.
        if (showControls) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        prepareMedia(videoPath);

    }

    private void setupClickListeners() {

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same confirmation flow as the preview screen: a new full-screen dialog on each
                // tap, using the bundled font.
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
                        // Deletes the file, shows a toast and leaves. Leaving leads to onDestroy,
                        // which releases the player.
                        ImageFileList.deleteFile(videoPath);
                        Toast.makeText(context, R.string.del_video, Toast.LENGTH_SHORT).show();
                        deleteDialog.dismiss();
                        onBackPressed();

                    }
                });
                deleteDialog.show();
                // After show(), copies the window's attributes and sets width and height so the
                // shown dialog fills the screen.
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

    /**
     * Besides building the player, this sets fonts and assigns the view fields that
     * setupClickListeners depends on.
     */
    private void initializePlayer() {
        TextView titleText = findViewById(R.id.tv_heading);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font.otf"));
        TextView saveText = findViewById(R.id.tvshare4);
        saveText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font.otf"));
        TextView backText = findViewById(R.id.tvshare5);
        backText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font.otf"));
        playerView = findViewById(R.id.player_view);
        playerView.requestFocus();


        // One new bandwidth meter feeds both the track selection factory and the data source
        // factory.
        bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory =
                new TrackSelection.Factory(bandwidthMeter);
        trackSelector = new TrackSelector(videoTrackSelectionFactory);
        player = PlayerFactory.createPlayer(this, trackSelector);
        playerView.setPlayer(player);
        // Autoplay is set before prepare, so playback starts as soon as the source is ready.
        player.setPlayWhenReady(true);
        dataSourceFactory = new DataSourceFactory(this, PlayerUtils.getUserAgent(this, "mediaPlayerSample"), bandwidthMeter);
        ExtractorsFactory extractorsFactory = new ExtractorsFactory();


        // The source is built from the parsed path with a fresh extractors factory; the last two
        // arguments are passed as null.
        mediaSource = new VideoMediaSource(Uri.parse(videoPath),
                dataSourceFactory, extractorsFactory, null, null);
        Log.e("print", "ui: " + mediaSource);
        player.prepare(mediaSource);
        playButton = findViewById(R.id.iv_play);
        backButton = findViewById(R.id.imgBack);
        bottomLayout = findViewById(R.id.linear_bottom);
        shareLayout = findViewById(R.id.ivShare);
        deleteLayout = findViewById(R.id.ivDelete);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void prepareMedia(final String file) {
    }
}
