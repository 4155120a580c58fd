/*
 * Confirm handler for the location dialog. It asks XXPermissions for coarse and fine location on
 * the owner's activity, with a LocationPermissionCallback that starts location when permission is
 * granted. TabClickListener has already reverted the tab, so the "lbs" tab must be tapped again
 * once a location exists.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.Manifest;
import android.view.View;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.hjq.permissions.XXPermissions;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LocationDialogYesListener implements AlertDialogBuilder.ClickListener {
	final ZhipinMainListHeaderBase owner;

	LocationDialogYesListener(ZhipinMainListHeaderBase owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		Logger.error("ZhipinMainListHeaderBase", "是");
		// Both permissions are requested in one call, and the result arrives in
		// LocationPermissionCallback.
		XXPermissions.with(owner.activity).permission(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION).request(new LocationPermissionCallback(this));
		NBSActionInstrumentation.onClickEventExit();
	}
}
