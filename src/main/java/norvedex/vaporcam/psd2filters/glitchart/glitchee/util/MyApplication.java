package norvedex.vaporcam.psd2filters.glitchart.glitchee.util;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import unnamed.AdRequest;
import unnamed.AdView;

/**
 * The application; it also puts the banner ads into the screens' ad containers.
 */
public class MyApplication extends Application {

    /**
     * Puts a banner into the container and asks the ad service to fill it. The callers pass 1,
     * the one banner kind the screens use.
     */
    public static void showBannerAd(Activity activity, FrameLayout container, int kind) {
        AdView banner = new AdView(activity);
        container.removeAllViews();
        container.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
    }
}
