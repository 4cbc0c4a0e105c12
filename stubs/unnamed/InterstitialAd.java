/* Stand-in for the ad service's full-screen ad: the service is not rebuilt, so it never has an ad. */
package unnamed;

import android.content.Context;

/** A full-screen ad that never loads. */
public class InterstitialAd {

    /** The "no fill" error code. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /** Takes the ad unit; there is no service to ask for it. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Reports "no fill" to the listener, if set. */
    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    /** Always false: there is never an ad. */
    public boolean isLoaded() {
        return false;
    }

    /** Does nothing. */
    public void show() {
    }
}
