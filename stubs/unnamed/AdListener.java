/* Stand-in for the ad service's listener: every callback does nothing. */
package unnamed;

/** Ad events; override the ones of interest. */
public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }
}
