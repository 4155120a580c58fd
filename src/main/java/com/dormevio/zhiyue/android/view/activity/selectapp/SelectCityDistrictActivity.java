/*
 * Lets the user pick a city app from a province and city region list and then switches the portal
 * to that app. Each onResume rechecks location permission, then either starts LocationHelper or
 * queries AppListQuery with the saved location. regionMeta holds the region data that tryClosePage
 * and checkAppIdInRegion read. changeApp shows a loading dialog, guards against overlapping
 * switches with tryingChangeApp and calls zhiyueModel.portalSetApp. Chosen cities are stored as a
 * short JSON history in user settings. initApp either waits on AppInitManager or runs
 * AppStartupQuery through updateAppStartup.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.BuildParam;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.selectApp.AppListAndRegionMeta;
import com.dormevio.zhiyue.android.utils.AppInitManager;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.activity.region.LocationHelper;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SelectCityDistrictActivity extends ZhiyueActivity {

    /**
     * Listener that initApp registers while the app is not yet initialized; onDestroy removes it
     * and it stays null if never registered.
     */
    AppInitManager.AppInitListener locationListener;

    /**
     * Created with the activity instance and bound to it.
     */
    Handler handler = new DistrictResultHandler(this);
    ZhiyueModel zhiyueModel;
    /**
     * Set by changeApp. While it is true, later changeApp calls return early and tryClosePage
     * refuses to close.
     */
    boolean tryingChangeApp = false;
    ZhiyueApplication app;
    LoadMoreListView listView;
    String currAppId;
    String location;
    int source;
    /**
     * Whether coarse or fine location permission is held; onResume recomputes it and passes it to
     * load.
     */
    boolean enable;

    FrameLayout closeButton;
    TextView searchText;
    LocationHelper locationHelper;
    SelectCityDistrictAdapter appSearchAdapter;
    /**
     * The header view is also handed to the list adapter and receives the province listener.
     */
    SelectCityDistrictHeadView cityListAdapter;
    /**
     * Loading dialog shown by changeApp and closed by dismissNoticeDialog.
     */
    private Dialog changeAppDialog;
    AppListAndRegionMeta regionMeta;

    /**
     * currAppId may be null; onCreateContent reads source with a default of 0.
     */
    public static void start(Context context, String currAppId, int source) {
        Intent intent = new Intent(context, SelectCityDistrictActivity.class);
        intent.putExtra(INTENT_EXTRA_CURR_APP_ID, currAppId);
        intent.putExtra(INTENT_EXTRA_SOURCE, source);
        context.startActivity(intent);
    }

    private static final String INTENT_EXTRA_CURR_APP_ID = "CURR_APP_ID";
    private static final String INTENT_EXTRA_SOURCE = "source";

    @Override
    protected void onCreateContent(Bundle state) {
        super.onCreateContent(state);
        setContentView(R.layout.select_city_district);
        app = ZhiyueApplication.getInstance();
        zhiyueModel = app.getZhiyueModel();
        if (state != null)
            location = state.getString("VIP_LBS");
        currAppId = getIntent().getStringExtra(INTENT_EXTRA_CURR_APP_ID);
        Logger.debug("SelectCityDistrict", "APP_TYPE_SELECT   currAppId:" + currAppId);
        source = getIntent().getIntExtra(INTENT_EXTRA_SOURCE, 0);
        initView();
        setCityCallback();
        // Only records the permission state; loading starts from onResume, which repeats this
        // check.
        if (com.hjq.permissions.XXPermissions.isHasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) || com.hjq.permissions.XXPermissions.isHasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            enable = true;
        } else {
            enable = false;
        }
    }

    private void initView() {
        closeButton = (FrameLayout) findViewById(R.id.scd_fl_close);
        closeButton.setOnClickListener(new DistrictClickListener(this));
        searchText = (TextView) findViewById(R.id.scd_et_search_key_word);
        searchText.setOnClickListener(new CityDistrictClickListener(this));
        listView = (LoadMoreListView) findViewById(R.id.scd_list);
        // The header is built before the adapter because the adapter takes it as a constructor
        // argument.
        cityListAdapter = new SelectCityDistrictHeadView(getActivity(), this);
        appSearchAdapter = new SelectCityDistrictAdapter(getActivity(), cityListAdapter, currAppId, source);
        listView.setAdapter(appSearchAdapter);
        listView.setOnRefreshListener(new RefreshListener(this));
        // Puts the list into its loading-more state before any data is requested.
        listView.setLoadingMore();
    }

    private void setCityCallback() {
        cityListAdapter.setProvinceListener(new ResetListener(this));
    }

    final void load(boolean original) {
        // Same branching as the list activity: true starts location with a delayed callback, false
        // fetches immediately with the stored location.
        if (original) {
            final Handler handler = new Handler();
            final DelayedLocationRunnable delayedAction = new DelayedLocationRunnable(this);
            if (locationHelper == null)
                locationHelper = new LocationHelper(this);
            locationHelper.startLocation();// 正在定位
            locationHelper.setOnLocationListener(new LocationCallback(this, handler, delayedAction));
        } else {
            fetchAppListAndRegion(currAppId, location);
        }
    }

    /**
     * Blank id or name is ignored. An entry equal to the new city is removed first, so reselecting
     * moves it to the end. Trimming happens before the append, so up to six entries remain.
     * Example: six stored entries plus a new city trim to five, then grow to six. Any failure is
     * logged and leaves the stored history unchanged.
     */
    public void saveCityHistory(String appId, String cityName) {
        try {
            if (StringUtils.isBlank(appId) || StringUtils.isBlank(cityName))
                return;
            SelectCityDistrictHeadView.CityItem city = new SelectCityDistrictHeadView.CityItem();
            city.setId(appId);
            city.setName(cityName);

            List<SelectCityDistrictHeadView.CityItem> cityList;
            String cityListStr = app.getUserSettings().getSelectCityAppIdHistory();
            if (StringUtils.hasContent(cityListStr)) {
                cityList = JsonParser.parseArray(cityListStr, SelectCityDistrictHeadView.CityItem.class);
            } else {
                cityList = new ArrayList<SelectCityDistrictHeadView.CityItem>();
            }
            if (cityList.contains(city)) {
                cityList.remove(city);
            }
            while (cityList.size() > 5) {
                cityList.remove(0);
            }
            cityList.add(city);
            String cityListJson = JsonWriter.toJson(cityList);
            app.getUserSettings().setSelectCityAppIdHistory(cityListJson);
        } catch (Exception e) {
            Logger.errorWithThrowable("SelectCityDistrict", "setCityHistory error ", e);
        }
    }

    /**
     * Returns null when nothing is stored or parsing fails, so callers must handle null.
     */
    public List<SelectCityDistrictHeadView.CityItem> getCityHistory() {
        List<SelectCityDistrictHeadView.CityItem> cityList = null;
        try {
            String cityListStr = app.getUserSettings().getSelectCityAppIdHistory();
            if (StringUtils.hasContent(cityListStr)) {
                cityList = JsonParser.parseArray(cityListStr, SelectCityDistrictHeadView.CityItem.class);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("SelectCityDistrict", "getCityHistory error ", e);
        }
        return cityList;
    }

    final void fetchAppListAndRegion(String currAppId, String lbs) {
        Logger.debug("SelectCityDistrict", "getAppListAndRegionMeta lbs : " + lbs + "   appId : " + currAppId);
        // Each call runs a new query, and its result goes to AppListCallback.
        new AppListQuery(this, currAppId, lbs)
                .setCallback(new AppListCallback(this)).execute();
    }

    final void tryClosePage() {
        try {
            // 正在切换应用 则不允许关闭
            if (tryingChangeApp) {
                ToastUtils.showToast(getActivity(), "正在获取数据,请耐心等待");
                return;
            }

            // 已有当前应用则直接关闭 否则切换到推荐城市
            if (StringUtils.hasContent(currAppId)) {
                finish();
            } else {
                // A recommended city with app id 0 counts as none. Otherwise that city is switched
                // to with finish set to true.
                if (regionMeta != null && regionMeta.getRecommendCity() != null && regionMeta.getRecommendCity().getAppId() != 0) {
                    changeApp(regionMeta.getRecommendCity().getAppId() + "", "" + regionMeta.getRecommendCity().getCityName(), true);
                } else {
                    ToastUtils.showToast(getActivity(), "请选择城市");
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("SelectCityDistrict", "closePage  error", e);
        }
    }

    @Override
    public void onBackPressed() {
        tryClosePage();
    }

    public void changeApp(final String newAppId, final String cityName, final boolean finish) {
        Logger.debug("SelectCityDistrict", "tryChangeApp   newAppId : " + newAppId + "    tryChangeAppIng: " + tryingChangeApp);
        // A blank id is ignored. An id equal to the current app only closes the page. An
        // overlapping request is dropped silently.
        if (StringUtils.isBlank(newAppId))
            return;
        // 与当前应用相同时直接关闭
        if (StringUtils.hasContent(currAppId) && currAppId.equals(newAppId)) {
            finish();
            return;
        }
        // 正在切换 请稍候
        if (tryingChangeApp) {
            return;
        }
        // The flag is set before the dialog and request, so a second call in between is rejected.
        // The id, finish flag and city name are handed to the response callback.
        tryingChangeApp = true;
        changeAppDialog = AlertDialogBuilder.showLoadingDialog(getActivity(), "正在获取数据", (DialogInterface.OnDismissListener) null);
        zhiyueModel.portalSetApp(getActivity(), newAppId, new ActionResponseCallback(this, newAppId, finish, cityName));
    }

    /**
     * Compares each city's appId as a string against the given id. Returns false when there is no
     * region data or when traversal throws, for example on a null city list.
     */
    public boolean checkAppIdInRegion(String appId) {
        try {
            if (regionMeta == null || regionMeta.getProvinceBvo() == null)
                return false;
            for (AppListAndRegionMeta.ProvinceBvo province : regionMeta.getProvinceBvo()) {
                for (AppListAndRegionMeta.CityBvo city : province.getCityList()) {
                    if (StringUtils.equals(String.valueOf(city.getAppId()), appId)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("SelectCityDistrict", "checkAppId error ", e);
        }
        return false;
    }


    public void initApp() {
        // The request counter rises on every call, whether the startup update runs now or after
        // initialization.
        ZhiyueApplication.getInstance().startupRequestCount.incrementAndGet();
        // With no completed initialization, the update waits for AppInitManager's callback;
        // otherwise it runs immediately.
        if (ZhiyueApplication.getInstance().initializedCount.get() < 1) {
            locationListener = new AppInitCallback(this);
            AppInitManager.getInstance().addListener(locationListener);
        } else {
            Logger.debug("SelectCityDistrict", "initApp updateAppStartup");
            updateAppStartup();
        }
    }

    private void updateAppStartup() {
        Logger.debug("SelectCityDistrict", "updateAppStartup");
        try {
            // The model is fetched again from the application before reading its build parameters.
            zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
            BuildParam buildParam = zhiyueModel.getBuildParam();
            new AppStartupQuery(this, buildParam)
                    .setCallback(new StartupUpdateCallback(this)).execute();
        } catch (Exception e) {
            Logger.errorWithThrowable("SelectCityDistrict", "updateAppStartup  error ", e);
        }
    }

    final void dismissNoticeDialog() {
        try {
            // Only dismisses a dialog that exists and is showing; any exception is logged.
            if (changeAppDialog != null && changeAppDialog.isShowing())
                changeAppDialog.dismiss();
        } catch (Exception e) {
            Logger.errorWithThrowable("SelectCityDistrict", "noticeDialogDismiss error ", e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 10996 is handled. A non-empty id is saved to history, then
        // switched to with an empty city name and finish set to false.
        if (requestCode == 10996 && resultCode == Activity.RESULT_OK) {
            String selectAppId = data.getStringExtra("selectAppId");
            String selectCityName = data.getStringExtra("selectCityName");
            if (StringUtils.hasContent(selectAppId)) {
                saveCityHistory(selectAppId, selectCityName);
                changeApp(selectAppId, "", false);
            }
        }
    }

    final boolean isLoadingMore() {
        return listView.isLoadingMore();
    }

    private boolean isRefreshing() {
        return listView.isRefreshing();
    }

    final void completeRefresh() {
        // Completes the refresh only when one is in progress; endRefresh is a plain alias.
        if (isRefreshing())
            listView.onRefreshComplete();
    }

    final void endRefresh() {
        completeRefresh();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated activity can fetch without a new location fix.
        outState.putString("VIP_LBS", location);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // 重新检查定位权限
        if (com.hjq.permissions.XXPermissions.isHasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) || com.hjq.permissions.XXPermissions.isHasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            enable = true;
        } else {
            enable = false;
        }
        if (cityListAdapter != null) {
            cityListAdapter.onResume();
        }
        // Runs on every resume, so returning to the page refetches region data or restarts
        // location.
        load(enable);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the init listener and closes any loading dialog still showing when the
        // activity is destroyed.
        AppInitManager.getInstance().removeListener(locationListener);
        dismissNoticeDialog();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void initStatusBar() {
        // Skips status bar setup on devices without dark font support, as in the list activity.
        if (!ImmersionBar.isSupportStatusBarDarkFont())
            return;
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.bg_white)
                .statusBarDarkFont(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // NBS tracing wraps superclass creation, and the other lifecycle overrides follow the same
        // pattern.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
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
