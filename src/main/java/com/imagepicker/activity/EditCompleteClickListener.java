package com.imagepicker.activity;

import android.app.Activity;
import android.view.View;

/**
 * Ends the edit preview with RESULT_OK, so the picker returns the selection.
 */
class EditCompleteClickListener implements View.OnClickListener {
    final ImagePreEditActivity activity;

    EditCompleteClickListener(ImagePreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
