/*
 * Option dialog callback for the job type, which also resets the salary choice when the type
 * changes.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;

class TypeSelectListener implements OptionDialogHelper.NameClickCallback {
    final CreationResumeActivity activity;

    TypeSelectListener(CreationResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionSelected(View src) {
        String cateText = activity.tv_job_type.getText().toString();
        TextView view = (TextView) src;
        // Choosing the type already shown does nothing. A new type stores the view's tag, which
        // must be an Integer, as activity.type; it then clears the expected salary and rebuilds
        // the salary picker for that type.
        if (!StringUtils.equals(cateText, view.getText().toString())) {
            activity.type = (int) src.getTag();
            activity.tv_job_type.setText(view.getText());
            activity.tv_expected_salary.setText("");
            activity.initSalaryPicker();
        }
    }
}
