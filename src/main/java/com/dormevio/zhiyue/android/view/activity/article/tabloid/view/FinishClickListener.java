/*
 * Ends the activity it holds when the view is clicked. The field is typed Activity, so any screen
 * can use it.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.app.Activity;
import android.view.View;

/**
 * The finish button of a tabloid screen's header.
 */
class FinishClickListener implements View.OnClickListener {
    final Activity activity;

    FinishClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
