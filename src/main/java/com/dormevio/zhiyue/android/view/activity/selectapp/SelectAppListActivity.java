/*
 * Shows a list of selectable apps, each carrying a city name, spelling and pinyin. The list comes
 * either from a JSON array passed in the launching Intent or from SelectAppListController, which
 * may run after a location fix. Static helpers write a CardHolder and an app list into string
 * extras, and matching getters parse them back, returning null when absent or unparsable.
 * onCreateContent reads those extras and builds the adapter. indexAndSort orders the list and
 * fills letterPositions and the WaveSideBar index. filterApps swaps the adapter between the full
 * list and a filtered copy as the search text changes. location survives recreation under
 * "VIP_LBS".
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.AppContext;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.selectApp.SelectAppItemMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.region.LocationHelper;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.WaveSideBar;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

@NBSInstrumented
public class SelectAppListActivity extends ZhiyueActivity {

    /**
     * In app mode 5 with sub-app mode on, onCreateContent replaces this with the AppContext's
     * model when one exists.
     */
    ZhiyueModel zhiyueModel;
    SelectAppListAdapter selectAppAdapter;
    SelectAppListController selectAppLoader;

    /**
     * Full list kept as the source for every filter pass; stays null until a preset list is
     * parsed.
     */
    List<SelectAppItemMeta> allAppList;
    /**
     * Created once and then cleared and refilled on each filter, so the adapter receives the same
     * instance each time.
     */
    List<SelectAppItemMeta> filteredAppList;

    String location;
    LocationHelper locationHelper;
    String appId;

    WaveSideBar sideBar;
    /**
     * Starts empty so the side bar can be given an index before any data arrives; indexAndSort
     * replaces it.
     */
    private String[] indexLetters = new String[]{};

    LinearLayout searchContainer;
    EditText searchEditText;
    TextView searchBackButton;
    ImageView searchDeleteButton;

    /**
     * Maps a first letter to the adapter position of the first item starting with it, shifted by
     * one when indexAndSort gets a current city.
     */
    HashMap<String, Integer> letterPositions = new HashMap<String, Integer>();

    /**
     * Returns null when the extra is missing or empty, or when parsing throws; the error is only
     * logged.
     */
    public static CardHolder getMainMeta(Intent intent) {
        CardHolder meta = null;
        try {
            String mainMetaJson = intent.getStringExtra(INTENT_EXTRA_MAIN_META);
            if (StringUtils.hasContent(mainMetaJson))
                meta = JsonParser.parseObject(mainMetaJson, CardHolder.class);
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "getMainMeta error : ", e);
        }
        return meta;
    }

    /**
     * Same contract as getMainMeta: null for a missing or empty extra or a parse failure.
     */
    public static List<SelectAppItemMeta> getSelectAppList(Intent intent) {
        List<SelectAppItemMeta> appList = null;
        try {
            String appItemJson = intent.getStringExtra(INTENT_EXTRA_SELECTAPP_LIST);
            if (StringUtils.hasContent(appItemJson))
                appList = JsonParser.parseArray(appItemJson, SelectAppItemMeta.class);
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "getSelectAppList error : ", e);
        }
        return appList;
    }

    /**
     * Null when the starter put no id.
     */
    public static String getCurrAppId(Intent intent) {
        String currAppId = intent.getStringExtra(INTENT_EXTRA_CURR_APP_ID);
        return currAppId;
    }

    /**
     * Defaults to 0 when no source extra is present.
     */
    public static int getSource(Intent intent) {
        int source = intent.getIntExtra(INTENT_EXTRA_SOURCE, 0);
        return source;
    }

    public static void start(Context context, CardHolder meta, String currAppId) {
        // A null list and source 0 give an empty list extra, so onCreateContent finds no preset
        // list and loads one itself.
        Intent intent = buildIntent(context, meta, currAppId, null,0);
        context.startActivity(intent);
    }

    /**
     * Null meta or list become empty strings, which the getters treat as absent. If serialization
     * throws, any extra not yet converted stays empty and the intent is still returned.
     */
    private static Intent buildIntent(Context context, CardHolder meta, String currAppId,
                                      List<SelectAppItemMeta> appList, int source) {
        Intent intent = new Intent(context, SelectAppListActivity.class);
        String mainMetaJson = "";
        String appListJson = "";
        try {
            if (meta != null)
                mainMetaJson = JsonWriter.toJson(meta);

            if (appList != null)
                appListJson = JsonWriter.toJson(appList);

        } catch (ApiFormatException e) {
            e.printStackTrace();
            Logger.errorWithThrowable(TAG, "buildIntent error : ", e);
        }
        intent.putExtra(INTENT_EXTRA_MAIN_META, mainMetaJson);
        intent.putExtra(INTENT_EXTRA_SELECTAPP_LIST, appListJson);
        intent.putExtra(INTENT_EXTRA_CURR_APP_ID, currAppId);
        intent.putExtra(INTENT_EXTRA_SOURCE, source);
        return intent;
    }

    /**
     * These key strings are shared by buildIntent and the static getters, so both sides must use
     * the same names.
     */
    private final static String TAG = "SelectAppListActivity";
    private final static String INTENT_EXTRA_MAIN_META = "MAIN_META";
    private final static String INTENT_EXTRA_SELECTAPP_LIST = "SELECTAPP_LIST";
    private final static String INTENT_EXTRA_CURR_APP_ID = "CURR_APP_ID";
    private final static String INTENT_EXTRA_SOURCE = "source";

    @Override
    protected void onCreateContent(Bundle state) {
        super.onCreateContent(state);
        setContentView(R.layout.select_app_list);

        String currAppId = getCurrAppId(getIntent());
        // A blank current app id selects the startup title and hides the back arrow; otherwise the
        // settings title is shown with the back arrow.
        if (StringUtils.isBlank(currAppId)) {
            ((TextView) findViewById(R.id.tv_amw_title)).setText(getString(R.string.startup_select_app_title));
            findViewById(R.id.iv_amw_back).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.tv_amw_title)).setText(getString(R.string.setting_select_app_title));
            findViewById(R.id.iv_amw_back).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.tv_hnw_title_right).setVisibility(View.GONE);
        findViewById(R.id.iv_amw_back).setOnClickListener(new BackClickListener(this));

        int source = getSource(getIntent());
        // The adapter starts empty; items arrive later through setItems from the preset list, the
        // filter or the loader.
        selectAppAdapter = new SelectAppListAdapter(new ArrayList<SelectAppItemMeta>(), getLayoutInflater(),
                (ZhiyueApplication) getApplication(), getActivity(), getMainMeta(getIntent()), currAppId, source);

        ((LoadMoreListView) findViewById(R.id.list_select_app)).setAdapter(selectAppAdapter);

        ZhiyueApplication application = (ZhiyueApplication) getApplication();
        zhiyueModel = application.getZhiyueModel();
        appId = application.getAppId();
        // appId is read from the application in both branches; only the model source changes in
        // sub-app mode.
        if (application.getAppConfig().getAppMode() == 5 && application.isSubAppMode()) {
            AppContext appContext = application.getAppContext();
            zhiyueModel = appContext == null ? application.getZhiyueModel() : appContext.getZhiyueModel();
            appId = application.getAppId();
        }

        // Restores the location saved by onSaveInstanceState, which loadList then uses when
        // location is not started.
        if (state != null) {
            location = state.getString("VIP_LBS");
        }

        sideBar = (WaveSideBar) findViewById(R.id.side_bar);
        // The empty index is set first so the bar is valid before indexAndSort supplies letters.
        sideBar.setIndexItems(indexLetters);
        sideBar.setOnSelectIndexItemListener(new SideBarListener(this));
        allAppList = getSelectAppList(getIntent());
        if (allAppList != null) {
            Logger.debug(TAG, " getSelectAppList != null ");
            // A preset list is sorted and shown directly with no current city and no network
            // request.
            indexAndSort(allAppList, null);
            selectAppAdapter.setItems(allAppList, null);
        } else {
            // Location starts only when XXPermissions.isHasPermission returns true for the coarse or fine location
            // permission. Otherwise the list is queried with whatever location was restored, which
            // may be null.
            if (com.hjq.permissions.XXPermissions.isHasPermission(SelectAppListActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    || com.hjq.permissions.XXPermissions.isHasPermission(SelectAppListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                load(true);
            } else {
                load(false);
            }
        }
        // Search listeners are attached last; filterApps reads allAppList, so it only filters once
        // a list has been set.
        bindSearchViews();
    }

    private void bindSearchViews() {
        searchContainer = (LinearLayout) findViewById(R.id.select_app_search_container);
        searchEditText = (EditText) findViewById(R.id.edit_search_key_word);
        searchBackButton = (TextView) findViewById(R.id.btn_search_back);
        searchDeleteButton = (ImageView) findViewById(R.id.iv_search_key_delete);
        searchEditText.setOnFocusChangeListener(new FocusChangeListener(this));
        searchBackButton.setOnClickListener(new ClearClickListener(this));
        searchDeleteButton.setOnClickListener(new ClearTextClickListener(this));
        searchEditText.setOnKeyListener(new EnterKeyListener(this));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Matches the trimmed key against city name case-sensitively, then first spell and pinyin
     * case-insensitively. Each app is added at most once because of the continue steps. For
     * example, key "Bei" lowercases to "bei" and matches pinyin "beijing". An empty key or empty
     * list restores the full list. Any exception, such as a null getter value, also falls back to
     * the full list with the side bar shown.
     */
    final synchronized void filterApps() {
        try {
            String key = searchEditText.getText().toString().trim();
            if (StringUtils.hasContent(key) && allAppList != null && allAppList.size() > 0) {
                if (filteredAppList == null)
                    filteredAppList = new ArrayList<SelectAppItemMeta>();
                else
                    filteredAppList.clear();
                for (SelectAppItemMeta app : allAppList) {
                    String cityName = app.getCityName();
                    if (cityName.contains(key)) {
                        filteredAppList.add(app);
                        continue;
                    }
                    String firstSpell = app.getFirstSpell();
                    if (firstSpell.toLowerCase().contains(key.toLowerCase())) {
                        filteredAppList.add(app);
                        continue;
                    }
                    String pinyin = app.getPinyin();
                    if (pinyin.toLowerCase().contains(key.toLowerCase()))
                        filteredAppList.add(app);
                }
                // The side bar is hidden while filtered results are shown and made visible again
                // when the full list returns.
                sideBar.setVisibility(View.INVISIBLE);
                selectAppAdapter.setItems(filteredAppList, null);
            } else {
                sideBar.setVisibility(View.VISIBLE);
                selectAppAdapter.setItems(allAppList, null);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "onSearchKeyChanged error ", e);
            sideBar.setVisibility(View.VISIBLE);
            selectAppAdapter.setItems(allAppList, null);
        }
    }

    private void load(boolean enable) {
        // With enable true, a location fix is requested and the listener gets a Handler and
        // RefreshRunnable. Otherwise the list loads at once with the current, possibly null,
        // location.
        if (enable) {
            final Handler handler = new Handler();
            final RefreshRunnable refreshRunnable = new RefreshRunnable(this);
            // A single LocationHelper is created lazily and reused on later calls; finish stops
            // it.
            if (locationHelper == null)
                locationHelper = new LocationHelper(this);
            locationHelper.startLocation();// 正在定位
            locationHelper.setOnLocationListener(new RegionLocationListener(this, handler, refreshRunnable));
        } else {
            loadList(location);
        }
    }

    /**
     * Each call builds a new controller bound to the list view, appId, the given location and a
     * load callback; the field keeps only the latest one.
     */
    public void loadList(String location) {
        selectAppLoader = new SelectAppListController(getActivity(), (LoadMoreListView) findViewById(R.id
                .list_select_app), appId, location, new SelectAppLoadCallback(this));
    }

    // 按拼音排序, 并记录每个首字母第一次出现的位置 (有当前城市时位置后移一位)
    final void indexAndSort(List<SelectAppItemMeta> dataList, SelectAppItemMeta currCity) {
        // Empty or null input leaves the list, positions and side bar index unchanged.
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        // Only the first item is checked; when its first spell is empty the whole list is left
        // unsorted and unindexed.
        if (TextUtils.isEmpty(dataList.get(0).getFirstSpell())) {
            return;
        }
        Collections.sort(dataList, new SpellComparator(this));
        TreeSet<String> indexLetterSet = new TreeSet<String>();
        // Cleared so positions from a previous call do not remain.
        letterPositions.clear();
        for (int i = 0; i < dataList.size(); i++) {
            SelectAppItemMeta app = dataList.get(i);
            // Items without a first spell get no letter and start no group.
            if (TextUtils.isEmpty(app.getFirstSpell())) {
                continue;
            }
            String letter = app.getFirstSpell().substring(0, 1);
            // The first item always starts a group; a later item starts one only when its first
            // letter differs from the previous item's. Example: spells "AN", "AY", "BJ" give A→0
            // and B→2, or A→1 and B→3 when currCity is non-null.
            if (i == 0) {
                app.setFirstLetter(letter);
                letterPositions.put(letter, currCity == null ? i : i + 1);
                // TreeSet keeps the letters unique and in sorted order for the side bar.
                indexLetterSet.add(letter);
            } else if (i > 0) {
                String lastLetter = dataList.get(i - 1).getFirstSpell().substring(0, 1);
                if (!StringUtils.equals(letter, lastLetter)) {
                    app.setFirstLetter(letter);
                    letterPositions.put(letter, currCity == null ? i : i + 1);
                    indexLetterSet.add(letter);
                }
            }
        }
        indexLetters = indexLetterSet.toArray(new String[indexLetterSet.size()]);
        sideBar.setIndexItems(indexLetters);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the "VIP_LBS" reads in onCreateContent.
        outState.putString("VIP_LBS", location);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Stops location updates only if load(true) created the helper.
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
        super.finish();
    }

    @Override
    public void initStatusBar() {
        // On devices without dark status bar fonts, returns without creating immersionBar.
        if (!ImmersionBar.isSupportStatusBarDarkFont())
            return;
        immersionBar = ImmersionBar.with(this);
        // White status bar with dark icons; the keyboard mode leaves the soft input state
        // unspecified.
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.bg_white)
                .statusBarDarkFont(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // NBS tracing starts before and ends after the superclass creation; the other lifecycle
        // overrides wrap their super calls the same way.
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
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
