/*
 * Makes the "both times" option exclusive of the work-time and non-work-time radios. Checking it
 * clears those two radios and switches the fragment's time layout to the both-times view.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.widget.CompoundButton;

/**
 * Checked-change listener that acts only on the fragment's shared views.
 */
class ExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ServiceProductEditFragment fragment;

    ExclusiveCheckListener(ServiceProductEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean check) {
        // Unchecking does nothing, so the other radios and the layout stay as they are.
        if (check) {
            fragment.workTimeRadio.setChecked(false);
            fragment.unworkTimeRadio.setChecked(false);
            fragment.switchTimeLayout(fragment.bothTimeHole);
        }
    }
}
