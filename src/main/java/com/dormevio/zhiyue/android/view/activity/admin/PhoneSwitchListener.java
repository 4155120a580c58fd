/*
 * Keeps the switch and activity.contactType in step. Turning the switch on sticks only when the
 * phone field holds a number, giving contactType 1; every other case sets the switch off and
 * contactType 0.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.widget.EditText;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.SwitchView;

/**
 * Sending the phone with the post can be switched on only with a number typed.
 */
class PhoneSwitchListener implements SwitchView.SwitchListener {
    final PostArticleActivity activity;
    final EditText phoneEdit;
    final SwitchView switchView;

    PhoneSwitchListener(PostArticleActivity activity, EditText phoneEdit, SwitchView switchView) {
        this.activity = activity;
        this.phoneEdit = phoneEdit;
        this.switchView = switchView;
    }

    @Override
    public void onSwitchOn() {
        // For example, if the field is empty and the user flips the switch on, it is set back off
        // and the phone stays hidden.
        if (StringUtils.isBlank(phoneEdit.getText().toString())) {
            switchView.setState(false);
            activity.contactType = 0;
        } else {
            switchView.setState(true);
            activity.contactType = 1;
        }
    }

    @Override
    public void onSwitchOff() {
        switchView.setState(false);
        activity.contactType = 0;
    }
}
