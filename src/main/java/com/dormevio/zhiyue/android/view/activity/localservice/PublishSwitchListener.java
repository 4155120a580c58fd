/*
 * Keeps the phone switch's visual state and the activity's qaStatus in step. Switching on sets the
 * state to true and qaStatus to 1; switching off sets them to false and 0.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.view.widget.SwitchView;

class PublishSwitchListener implements SwitchView.SwitchListener {
        final PublishServiceActivity activity;

        PublishSwitchListener(PublishServiceActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSwitchOn() {
            activity.phoneSwitch.setState(true);
            activity.qaStatus = 1;
        }

        @Override
        public void onSwitchOff() {
            activity.phoneSwitch.setState(false);
            activity.qaStatus = 0;
        }
    }
