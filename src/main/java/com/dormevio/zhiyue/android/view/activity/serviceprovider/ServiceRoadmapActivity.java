/*
 * Shows a destination marker from the "lat", "lng" and "title" extras together with the user's own
 * location, and turns the location marker to follow the device heading. onCreate builds the map
 * with this activity as its LocationSource. When the map calls activate, location starts through
 * CityPicker with a RoadmapLocationListener, and location permissions are requested on newer
 * target SDKs. The orientation sensor is registered in onResume. In onPause, deactivate stops
 * location and unregisters the sensor. The navigation button is wired only when the destination
 * parses.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.CityPicker;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.image.ImageWorker;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.activity.creator.ActivityHelper;
import com.hjq.permissions.XXPermissions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * @ClassName: ServiceRoadmapActivity
 * @Description: 导航页
 * 
 */
@NBSInstrumented
public class ServiceRoadmapActivity extends ZhiyueActivity implements SensorEventListener, AMap.OnMarkerClickListener,
		LocationSource {

	/**
	 * Collects the points the camera should fit; onCreate moves the camera to the bounds built
	 * from it.
	 */
	LatLngBounds.Builder boundsBuilder;
	private MapView mapView;
	private String lat;
	private String lng;
	String title;
	AMap aMap;
	private CityPicker locationHelper;// 地理定位
	AMapLocation lastLocation;

	private SensorManager mSensorManager;
	private Sensor mSensor;

	Marker locationMarker;

	/**
	 * Last heading applied to the location marker, in degrees within -180..180.
	 */
	private float lastAngle;

	/**
	 * Minimum milliseconds between two handled sensor events.
	 */
	private final int minSensorInterval = 100;

	boolean fitBounds = true;

	/**
	 * Time the marker was last rotated. A value of 0 lets the first event through.
	 */
	private long lastTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_roadmap);

		new ActivityHelper(getActivity()).createMenu(0);

		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// This sensor reports the azimuth in values[0], in degrees from 0 to 360, which
		// onSensorChanged reads.
		mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);// 方向感应器

		boundsBuilder = new LatLngBounds.Builder();

		mapView = (MapView) findViewById(R.id.map);
		// The map view receives the saved state before setupMap calls getMap.
		mapView.onCreate(savedInstanceState);

		setupMap();

		lat = getIntent().getStringExtra("lat");
		lng = getIntent().getStringExtra("lng");
		title = getIntent().getStringExtra("title");

		// The camera moves only when addTargetMarker returns true. The 16 is the padding around
		// the bounds. Any exception from building the bounds or moving the camera is logged, and
		// the map keeps its default view.
		if (addTargetMarker()) {
			try {
				aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 16));
			} catch (Exception e) {
				Logger.errorWithThrowable("ServiceRoadmapActivity", "onCreate error ", e);
			}
		}
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private boolean addTargetMarker() {
		// Blank coordinates mean there is no target, so no marker is added and the camera does not
		// move.
		if (StringUtils.isBlank(lat) || StringUtils.isBlank(lng))
			return false;

		if (StringUtils.isBothZero(lat, lng)) {// 经纬度全为0为非法经纬度 不进行地图定位
			// Returning true here still lets onCreate fit the bounds, although no point was added
			// and no navigation handler is set.
			return true;
		}

		MarkerOptions targetMarkerOpt = new MarkerOptions();
		LatLng latlng = null;
		double dLat;
		double dLng;
		// A parse failure returns false, so onCreate skips the camera move.
		try {
			dLat = Double.valueOf(lat);
			dLng = Double.valueOf(lng);
			latlng = new LatLng(dLat, dLng);
		} catch (Exception e) {
			return false;
		}

		targetMarkerOpt.position(latlng);
		targetMarkerOpt.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_ico_blue));
		targetMarkerOpt.draggable(false);
		aMap.addMarker(targetMarkerOpt);
		// The target is the only point added to the bounds in this class.
		boundsBuilder.include(targetMarkerOpt.getPosition());

		// Navigation is wired only for a parsed destination, and it receives the numeric
		// coordinates.
		findViewById(R.id.text_map_navigation).setClickable(true);
		findViewById(R.id.text_map_navigation).setOnClickListener(new MapNavigationClickListener(this, dLat, dLng));

		return true;

	}

	/**
	 * Starts this screen with the coordinates passed as strings. addTargetMarker parses them, so
	 * "39.9" and "116.4" become a marker at those degrees.
	 */
	public static void start(Context context, String lat, String lng, String title) {
		Intent intent = new Intent(context, ServiceRoadmapActivity.class);
		intent.putExtra("lat", lat);
		intent.putExtra("lng", lng);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	private void setupMap() {
		if (aMap == null) {
			aMap = mapView.getMap();
		}

		// With this activity as LocationSource, the map calls activate and deactivate as its
		// location layer is switched on and off.
		aMap.setLocationSource(this);
		aMap.getUiSettings().setMyLocationButtonEnabled(true);
		aMap.setMyLocationEnabled(true);

		aMap.setOnMarkerClickListener(this);

		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.my_location_ico));
		aMap.setMyLocationStyle(myLocationStyle);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Events that arrive within 100 ms of the last handled one are dropped.
		if (System.currentTimeMillis() - lastTime < minSensorInterval)
			return;

		if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
			// Adds the screen rotation to the heading and wraps the sum into -180..180. For
			// example, azimuth 350 at rotation 0 gives 350, which wraps to -10.
			float result = (event.values[0] + getDisplayRotation(this)) % 360;
			if (result > 180)
				result -= 360;
			else if (result < -180)
				result += 360;

			// Worked case: with lastAngle 30 and result 62, deltaAngle is 30 - 90 + 62 = 2, which
			// is under 3, so the event is skipped.
			float deltaAngle = lastAngle - 90 + result;
			if (Math.abs(deltaAngle) < 3) {
				return;
			}
			lastAngle = result;

			if (locationMarker != null) {
				// The marker turns by the negated heading, and the map is redrawn to show it.
				locationMarker.setRotateAngle(-lastAngle);
				aMap.invalidate();
			}
			// lastTime moves forward only when a rotation is applied, so skipped events do not
			// restart the 100 ms window.
			lastTime = System.currentTimeMillis();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	// 激活定位
	@Override
	public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
		Logger.debug("ServiceRoadmapActivity", "activate onLocationChangedListener : " + (onLocationChangedListener == null ? "isNUll" : "notNull"));

		// The picker is created once and reused until deactivate clears it.
		if (locationHelper == null) {
			locationHelper = new CityPicker(getActivity());
		}

		locationHelper.setListener(new RoadmapLocationListener(this));
		locationHelper.startLocation();
		// Location is started before this check on both paths. Below target SDK 23 no runtime
		// request is made, and the camera recentres on an existing location marker. From 23 up,
		// both location permissions are requested and LocationPermissionCallback handles the
		// result.
		if (getApplicationInfo().targetSdkVersion < 23) {
			if (locationMarker != null && aMap != null) {
				CameraUpdate cu = CameraUpdateFactory.changeLatLng(locationMarker.getPosition());
				aMap.moveCamera(cu);
			}
		} else {
			XXPermissions.with(this).permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
					.request(new LocationPermissionCallback(this));
		}
	}

	/**
	 * 停止定位
	 */
	@Override
	public void deactivate() {
		// deactivate also runs from onPause. Setting the picker to null makes activate build a new
		// one next time.
		if (locationHelper != null) {
			locationHelper.destroyLocation();
			locationHelper = null;
		}
		// The sensor is registered again only in onResume, so heading updates stay off until the
		// screen resumes.
		unregisterSensor();
	}

	@Override
	protected void onDestroy() {
		ImageWorker.recycleView((ImageView) findViewById(R.id.image_sp));
		super.onDestroy();
		mapView.onDestroy();

	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		mapView.onResume();
		registerSensor();

		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		deactivate();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	public void registerSensor() {
		mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
	}

	public void unregisterSensor() {
		mSensorManager.unregisterListener(this, mSensor);
	}

	/**
	 * Converts the display rotation codes 0 to 3 into degrees that are added to the azimuth. Code
	 * 3 gives -90, which is the same direction as 270.
	 */
	public static int getDisplayRotation(Context context) {
		switch (((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation()) {
			case 0:
				return 0;
			case 1:
				return 90;
			case 2:
				return 180;
			case 3:
				return -90;
			default:
				return 0;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onMarkerClick(Marker marker) {

		// Returning false leaves marker clicks to the map's default handling.
		return false;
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
