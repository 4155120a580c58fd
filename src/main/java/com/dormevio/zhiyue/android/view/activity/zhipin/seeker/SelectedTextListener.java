/*
 * Option dialog callback that writes the chosen entry's text into the wanted job type field. The
 * clicked view must be a TextView.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;

class SelectedTextListener implements OptionDialogHelper.NameClickCallback {
    final CreationResumeActivity activity;

    SelectedTextListener(CreationResumeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onActionSelected(View src) {
        activity.tv_job_wanted_type.setText(((TextView) src).getText());
    }
}
