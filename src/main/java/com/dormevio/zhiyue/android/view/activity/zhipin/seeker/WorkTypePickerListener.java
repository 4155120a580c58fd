/*
 * Loop-picker listener that copies the selected item's text into the activity's expected-salary
 * view; the index argument is not used, and the job-type view is only read, never changed.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import com.weigan.loopview.OnItemSelectedListener;

/**
 * 选择监听器,把选中项写入期望薪水控件
 */
class WorkTypePickerListener implements OnItemSelectedListener {

    final CreationResumeActivity activity;

    WorkTypePickerListener(CreationResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index, String item) {
        if ("全职".equals(activity.tv_job_type.getText().toString())) {
            activity.tv_expected_salary.setText(item);
        } else {
            activity.tv_expected_salary.setText(item);
        }
    }
}
