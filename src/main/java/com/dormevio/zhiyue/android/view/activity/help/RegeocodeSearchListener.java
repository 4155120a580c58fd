/*
 * Turns a reverse-geocode result into a short address on the posting activity. It prefers the
 * building name, then the neighborhood, then the full formatted address, and sets locationType to
 * 0. The activity is reached through the location listener that started the search.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.text.TextUtils;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

class RegeocodeSearchListener implements GeocodeSearch.OnGeocodeSearchListener {
	final LocationUpdateListener locationListener;

	RegeocodeSearchListener(LocationUpdateListener locationListener) {
		this.locationListener = locationListener;
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {

	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// Any non-zero code or a missing address returns early and leaves the earlier address and
		// type unchanged.
		if (rCode != 0 || result == null || result.getRegeocodeAddress() == null) {
			return;
		}
		RegeocodeAddress address = result.getRegeocodeAddress();
		if (TextUtils.isEmpty(address.getBuilding())) {
			String neighborhood = address.getNeighborhood();
			if (TextUtils.isEmpty(neighborhood)) {
				locationListener.activity.locationAddress = address.getFormatAddress();
			} else {
				locationListener.activity.locationAddress = neighborhood;
			}
		} else {
			locationListener.activity.locationAddress = result.getRegeocodeAddress().getBuilding();
		}
		// The type is set only after an address was stored. Early returns leave it as it was.
		locationListener.activity.locationType = 0;
	}
}
