/* Stand-in for the ad service's banner view: it never has an ad and stays empty. */
package unnamed;

import android.content.Context;
import android.view.View;

/** A banner that never loads. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    /** No fill: the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
