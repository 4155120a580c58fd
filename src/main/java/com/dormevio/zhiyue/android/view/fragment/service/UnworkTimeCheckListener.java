/*
 * When the non-work-time radio becomes checked, unchecks the other two time radios by hand and
 * moves the time-range row into the non-work slot; uncheck events do nothing here.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.widget.CompoundButton;

class UnworkTimeCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ServiceProductEditFragment fragment;

	UnworkTimeCheckListener(ServiceProductEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			this.fragment.workTimeRadio.setChecked(false);
			this.fragment.bothTimeRadio.setChecked(false);
			this.fragment.switchTimeLayout(this.fragment.unworkTimeHole);
		}
	}
}
