/*
 * Option dialog callback that copies the chosen entry's text into the education field. The clicked
 * view must be a TextView, because it is cast without a check.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;

class OptionSelectListener implements OptionDialogHelper.NameClickCallback {
    final CreationResumeActivity activity;

    OptionSelectListener(CreationResumeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onActionSelected(View src) {
        activity.tv_education.setText(((TextView) src).getText());
    }
}
