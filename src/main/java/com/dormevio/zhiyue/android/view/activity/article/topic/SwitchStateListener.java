/*
 * Mirrors the phone share switch into the activity's phoneSharing, 1 for shared and 0 for not
 * shared. Turning it on is refused while the phone field is blank.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.widget.EditText;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.SwitchView;

class SwitchStateListener implements SwitchView.SwitchListener {
    SwitchStateListener(SubjectPostActivity activity, EditText phoneEdit, SwitchView switchView) {
        this.activity = activity;
        this.phoneEdit = phoneEdit;
        this.switchView = switchView;
    }

    private final SubjectPostActivity activity;
    private final EditText phoneEdit;
    private final SwitchView switchView;

    @Override
    public void onSwitchOn() {
        // With a blank number the switch is set back off at once. Sharing never reaches 1 without
        // a number to share.
        if (StringUtils.isBlank(phoneEdit.getText().toString())) {
            switchView.setState(false);
            activity.phoneSharing = 0;
        } else {
            switchView.setState(true);
            activity.phoneSharing = 1;
        }
    }

    @Override
    public void onSwitchOff() {
        switchView.setState(false);
        activity.phoneSharing = 0;
    }
}
