package com.imagepicker.activity;

import android.app.Activity;
import android.view.View;

/**
 * Ends the preview with RESULT_OK, so the picker returns the selection.
 */
class PreCompleteClickListener implements View.OnClickListener {
    final ImagePreActivity activity;

    PreCompleteClickListener(ImagePreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
