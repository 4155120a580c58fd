/*
 * Records the device position on the posting activity and starts reverse geocoding it. The
 * coordinates are written at once as a "lat,lng" string. The readable address is filled later by
 * RegeocodeSearchListener, so for a short time the address can lag behind the coordinates.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.dormevio.zhiyue.android.utils.CityPicker;

class LocationUpdateListener implements CityPicker.LocationListener {
	final HelpTougaoActivity activity;

	LocationUpdateListener(HelpTougaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// For example, latitude 30.5 and longitude 114.3 give "30.5,114.3".
		activity.locationLbs = amapLocation.getLatitude() + "," + amapLocation.getLongitude();
		GeocodeSearch search = new GeocodeSearch(activity);
		search.setOnGeocodeSearchListener(new RegeocodeSearchListener(this));
		LatLonPoint point = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
		// Radius of 100 with the "autonavi" coordinate type, the provider's own system, so the fix
		// needs no conversion.
		RegeocodeQuery query = new RegeocodeQuery(point, 100f, "autonavi");
		// The query runs asynchronously. This method returns before any address is known.
		search.getFromLocationAsyn(query);
	}
}
