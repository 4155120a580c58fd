/*
 * Wraps a lazily created CityPicker for one activity. requestLocation checks permission, installs
 * a new listener, reports onLocationStart and starts locating; results come back through
 * LocationChangeListener, which also caches lastLocation. getCurrentLocation prefers the app
 * model's location and falls back to lastLocation only when there is no model. onDestroy releases
 * the picker.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.CityPicker;

public class LocationHelper {

	public interface LocationCallback {
		void onLocationStart();

		void onLocationReceived(AMapLocation location);

		void onLocationFailed();
	}

	/**
	 * Package-private so LocationChangeListener can write it; null until the first update.
	 */
	AMapLocation lastLocation;

	private CityPicker locationUtil;

	private Activity activity;

	public LocationHelper(Activity activity) {
		this.activity = activity;
	}

	public void requestLocation(final LocationCallback callback) {
		// 检查是否允许定位权限，没有则不进行定位操作
		if (!CityPicker.hasLocationPermission(activity))
			return;
		if (locationUtil == null)
			locationUtil = new CityPicker(activity);
		locationUtil.setListener(new LocationChangeListener(this, callback));

		if (callback != null)
			callback.onLocationStart();

		// 开始定位
		locationUtil.startLocation();
	}

	public AMapLocation getCurrentLocation() {
		// 检查是否允许定位权限
		if (!CityPicker.hasLocationPermission(activity))
			return null;
		ZhiyueModel model = ZhiyueApplication.getInstance().getZhiyueModel();
		if (model != null)
			return model.getLocation(activity);
		else if (lastLocation != null)
			return lastLocation;
		return null;
	}

	public void onDestroy() {
		if (locationUtil != null) {
			locationUtil.destroyLocation();
			locationUtil = null;
		}
	}

}
