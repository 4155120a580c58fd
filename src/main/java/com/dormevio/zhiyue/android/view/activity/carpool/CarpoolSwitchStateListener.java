/*
 * Keeps the carpool form in step with user toggles of the switch. Both on and off call
 * setSwitchState, which also updates the tag that submitForm sends as the status.
 */
package com.dormevio.zhiyue.android.view.activity.carpool;

import com.dormevio.zhiyue.android.view.widget.SwitchView;

class CarpoolSwitchStateListener implements SwitchView.SwitchListener {
    final CarpoolHelperActivity activity;

    CarpoolSwitchStateListener(CarpoolHelperActivity carpoolHelperActivity) {
        this.activity = carpoolHelperActivity;
    }

    @Override
    public void onSwitchOn() {
        this.activity.setSwitchState(true);
    }

    @Override
    public void onSwitchOff() {
        this.activity.setSwitchState(false);
    }
}
