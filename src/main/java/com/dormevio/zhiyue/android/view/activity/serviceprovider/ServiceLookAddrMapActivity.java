/*
 * Shows one address on a 2D AMap map. onCreate inflates the layout, and initMapView prepares the
 * map and places a single marker from the "lat", "lng" and "title" intent extras, moving the
 * camera onto it. The activity forwards its lifecycle calls to the MapView so the map can resume,
 * pause, save state and release itself in step with the screen. The my-location layer is turned
 * off and map clicks do nothing. The start, restart and stop overrides only add tracing calls
 * around the superclass.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * @ClassName: ServiceLookAddrMapActivity
 * @Description:  服务地址 地图查看页面
 * 
 */
@NBSInstrumented
public class ServiceLookAddrMapActivity extends ZhiyueActivity implements AMap.OnMapClickListener {
	/**
	 * Log tag used when the marker is placed.
	 */
	final String TAG = "ServiceLookAddrMapActivity";

	// 地图相关
	private MapView mapView;
	private AMap aMap;
	private View markerView;

	BitmapDescriptor markerIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_service_look_addr_map);
		initMapView(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void initMapView(Bundle savedInstanceState) {
		mapView = (MapView) findViewById(R.id.mv_laspam_map);
		markerView = getLayoutInflater().inflate(R.layout.layout_service_addr_map_marker, null);
		markerIcon = BitmapDescriptorFactory.fromView(markerView);

		// The map view receives the saved state before setupMap asks it for its map.
		mapView.onCreate(savedInstanceState);
		setupMap();
		// addMarker returns without a marker when the coordinates are both zero or fail to parse
		// as doubles.
		addMarker(getIntent().getStringExtra("lat"), getIntent().getStringExtra("lng"), getIntent().getStringExtra("title"));
	}

	private void setupMap() {
		// The map is fetched once and reused if setupMap runs again.
		if (aMap == null) {
			aMap = mapView.getMap();
		}
		// Both the location button and the location layer are disabled, so only the target address
		// is shown.
		aMap.getUiSettings().setMyLocationButtonEnabled(false);
		aMap.setMyLocationEnabled(false);
		aMap.setOnMapClickListener(this);
	}

	private void addMarker(String lats, String lngs, String title) {
		Logger.info(TAG, "  setMarker  lats:" + lats + "    lngs:" + lngs + "    title:" + title);

		// Coordinates that are both zero are treated as no location, so nothing is drawn and the
		// camera keeps its default view.
		if (StringUtils.isBothZero(lats, lngs)) {
			return;
		}
		MarkerOptions markerOptions = new MarkerOptions();
		LatLng latlng = null;
		// Double.valueOf throws on null or non-numeric text. Any such failure leaves the map
		// without a marker and without a camera move.
		try {
			double lat = Double.valueOf(lats);
			double lng = Double.valueOf(lngs);
			latlng = new LatLng(lat, lng);
		} catch (Exception e) {
			return;
		}
		markerOptions.position(latlng);
		markerOptions.title(title).snippet("");
		// The marker uses a drawable resource for its icon and cannot be dragged.
		markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_ico_blue));
		markerOptions.draggable(false);
		aMap.addMarker(markerOptions);
		// The camera centres on the marker at zoom 16, tilted 30 degrees, with bearing 0 so north
		// points up.
		CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, 16, 30, 0));
		aMap.moveCamera(update);
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		// The map view resumes after the activity itself has resumed.
		mapView.onResume();

		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The map view pauses after the superclass, mirroring onResume.
		mapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Map state goes into the same bundle that onCreate later passes to mapView.onCreate.
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The map view releases its resources when the activity is destroyed.
		mapView.onDestroy();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Key events are left entirely to the superclass.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Map clicks are received but ignored.
	 */
	@Override
	public void onMapClick(LatLng latLng) {

	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onStart() {
		// The state monitor hears of the start before super.onStart runs, and of the stop before
		// super.onStop runs.
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
