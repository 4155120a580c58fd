/*
 * Option dialog callback that copies the chosen entry's text into the work years field. The
 * clicked view must be a TextView.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;

class ValueSelectListener implements OptionDialogHelper.NameClickCallback {
    final CreationResumeActivity activity;

    ValueSelectListener(CreationResumeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onActionSelected(View src) {
        activity.tv_work_years.setText(((TextView) src).getText());
    }
}
