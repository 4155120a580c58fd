/*
 * On tap, closes the edit preview without setting a result, so it returns the default canceled
 * code.
 */
package com.imagepicker.activity;

import android.view.View;

class EditBackClickListener implements View.OnClickListener {
    final ImagePreEditActivity activity;

    EditBackClickListener(ImagePreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
