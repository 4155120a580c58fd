/*
 * Keeps the phone switch, the activity's phoneVisibleFlag and its visibility text in step: on
 * gives state true and flag 1, off gives false and flag 0, and the text is refreshed after the
 * flag changes.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import com.dormevio.zhiyue.android.view.widget.SwitchView;

/**
 * 开关切换监听器
 */
class ResumeSwitchListener implements SwitchView.SwitchListener {

    final CreationResumeActivity activity;

    ResumeSwitchListener(CreationResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchOn() {
        activity.sv_telephone_seitch.setState(true);
        activity.phoneVisibleFlag = 1;
        activity.updatePhoneVisibilityText();
    }

    @Override
    public void onSwitchOff() {
        activity.sv_telephone_seitch.setState(false);
        activity.phoneVisibleFlag = 0;
        activity.updatePhoneVisibilityText();
    }
}
