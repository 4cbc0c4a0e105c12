package unnamed;

import android.view.View;

import norvedex.vaporcam.psd2filters.glitchart.glitchee.activity.PhotoFilterActivity;

/**
 * The record button of PhotoFilterActivity.
 */
public class CameraSwitchListener implements View.OnClickListener {

    private final PhotoFilterActivity activity;

    public CameraSwitchListener(PhotoFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRecordClick(view);
    }
}
