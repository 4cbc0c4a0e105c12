/*
 * Forwards every click, with the clicked view, to onRecordClick on the one PhotoFilterActivity
 * given at construction, and holds no state of its own.
 */
package unnamed;

import android.view.View;

import norvedex.vaporcam.psd2filters.glitchart.glitchee.activity.PhotoFilterActivity;

/**
 * The record button of PhotoFilterActivity.
 */
public class RecordClickListener implements View.OnClickListener {

    private final PhotoFilterActivity activity;

    public RecordClickListener(PhotoFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRecordClick(view);
    }
}
