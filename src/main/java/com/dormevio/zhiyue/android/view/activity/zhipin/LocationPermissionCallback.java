/*
 * Permission result for LocationDialogYesListener: a grant starts location through the header's
 * fragment, and a denial does nothing.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import com.hjq.permissions.OnPermission;

import java.util.List;

class LocationPermissionCallback implements OnPermission {
	final LocationDialogYesListener yesListener;

	LocationPermissionCallback(LocationDialogYesListener yesListener) {
		this.yesListener = yesListener;
	}

	@Override
	public void hasPermission(List<String> ps, boolean al) {
		// The al flag is not checked, so location starts whatever its value.
		yesListener.owner.fragment.startLocation();
	}

	@Override
	public void noPermission(List<String> ps, boolean hd) {
	}
}
