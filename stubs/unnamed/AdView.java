/* Stand-in for the ad service's banner view: it never has an ad, stays empty and takes no room. */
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

    /** With no ad, the banner takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
