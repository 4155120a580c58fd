/*
 * Keeps the activity's stateSwitch view and its switchState flag in step: switching on sets the
 * view on and the flag to 1, switching off sets the view off and the flag to 0.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import com.dormevio.zhiyue.android.view.widget.SwitchView;

class PostaJobSwitchListener implements SwitchView.SwitchListener {
    final PostaJobActivity activity;

    PostaJobSwitchListener(PostaJobActivity a) {
        activity = a;
    }

    @Override
    public void onSwitchOn() {
        activity.stateSwitch.setState(true);
        activity.switchState = 1;
    }

    @Override
    public void onSwitchOff() {
        activity.stateSwitch.setState(false);
        activity.switchState = 0;
    }

}
