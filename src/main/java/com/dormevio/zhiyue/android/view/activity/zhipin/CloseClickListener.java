/*
 * Finishes the job posting activity when the attached view is clicked.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final PostaJobActivity activity;

    CloseClickListener(PostaJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
