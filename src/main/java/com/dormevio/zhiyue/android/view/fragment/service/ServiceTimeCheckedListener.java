/*
 * Makes the work-time radio exclusive. When it becomes checked, the weekend and both radios are
 * unchecked and the work-time layout is shown through switchTimeLayout. Unchecking it does
 * nothing.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.widget.CompoundButton;

class ServiceTimeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ServiceProductEditFragment fragment;

    ServiceTimeCheckedListener(ServiceProductEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.fragment.unworkTimeRadio.setChecked(false);
            this.fragment.bothTimeRadio.setChecked(false);
            this.fragment.switchTimeLayout(this.fragment.workTimeHole);
        }
    }
}
