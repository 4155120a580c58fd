/*
 * Search screen for finding a city by name or pinyin among all cities in the region data handed
 * over by start. onCreateContent reads that data from the intent, flattens each province's city
 * list into cityList, then builds the views. Each text change reaches searchKey through the
 * watcher, and searchKey filters cityList into searchResult and shows it in the adapter. The
 * remaining lifecycle overrides only wrap the superclass calls with NBS instrumentation.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.selectApp.AppListAndRegionMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SelectCityDistrictSearchActivity extends ZhiyueActivity {

    EditText searchEditText;
    ImageView clearButton;
    TextView cancelButton;
    LoadMoreListView listView;
    CityListAdapter cityAdapter;

    /**
     * Region data from the intent; null when the extra is missing.
     */
    AppListAndRegionMeta provinceMeta;
    /**
     * Flattened cities of every province, in province order. It stays null when provinceMeta has
     * no provinces, and then every search returns early.
     */
    List<AppListAndRegionMeta.CityBvo> cityList;
    /**
     * Created on the first search and cleared, not replaced, on later ones.
     */
    List<AppListAndRegionMeta.CityBvo> searchResult;


    private ZhiyueApplication app;
    ZhiyueModel zhiyueModel;

    public static void start(final Activity activity, AppListAndRegionMeta appListAndRegionMeta, int requestCode) {
        Intent intent = new Intent(activity, SelectCityDistrictSearchActivity.class);
        // The extra key "param_citys" must match the one read in onCreateContent; the meta travels
        // through the intent as a Serializable.
        intent.putExtra("param_citys", appListAndRegionMeta);
        // The screen is started for a result, so the caller's onActivityResult receives
        // requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.select_city_district_search);
        provinceMeta = (AppListAndRegionMeta) getIntent().getSerializableExtra("param_citys");
        app = ZhiyueApplication.getInstance();
        zhiyueModel = app.getZhiyueModel();
        // initCityList needs only provinceMeta, so it can run before the views exist.
        initCityList();
        initView();
    }

    private void initView() {
        cancelButton = (TextView) findViewById(R.id.scds_cancel);
        cancelButton.setOnClickListener(new SearchBackClickListener(this));

        cityAdapter = new CityListAdapter(getActivity());
        listView = (LoadMoreListView) findViewById(R.id.scds_list);
        listView.setAdapter(cityAdapter);
        listView.setNoMoreData();
        listView.setNoDataImageVisible(false);

        searchEditText = (EditText) findViewById(R.id.scds_et_search_key_word);
        clearButton = (ImageView) findViewById(R.id.scds_iv_search_key_delete);
        clearButton.setOnClickListener(new SearchClearClickListener(this));
        searchEditText.addTextChangedListener(new CityDistrictSearchWatcher(this));
    }

    private void initCityList() {
        if (provinceMeta == null || provinceMeta.getProvinceBvo() == null || provinceMeta.getProvinceBvo().size() == 0) {
            Logger.error("SelectCityDistrictSearchActivity", "initCityList return");
            return;
        }

        if (cityList == null) {
            cityList = new ArrayList<>();
        } else {
            cityList.clear();
        }

        // Cities are appended province by province, so search results keep that order.
        for (AppListAndRegionMeta.ProvinceBvo provinceBvo : provinceMeta.getProvinceBvo()) {
            cityList.addAll(provinceBvo.getCityList());
        }
    }

    final void searchKey(String key) {
        // A blank key returns without touching the adapter, so the previous results stay on screen
        // when the field is cleared.
        if (StringUtils.isBlank(key) || cityList == null || cityList.size() == 0) {
            Logger.error("SelectCityDistrictSearchActivity", "searchKey return");
            return;
        }

        if (searchResult == null) {
            searchResult = new ArrayList<>();
        } else {
            searchResult.clear();
        }

        for (AppListAndRegionMeta.CityBvo city : cityList) {
            // Cities without a name are skipped even when their pinyin would match.
            if (!StringUtils.hasContent(city.getName())) {
                continue;
            }

            // Matching is a plain substring test and so is case sensitive. For key "bei", a city
            // with pinyin "beijing" is added through the pinyin check below.
            if (city.getName().contains(key)) {
                searchResult.add(city);
            }

            if (StringUtils.hasContent(city.getPinyin()) && city.getPinyin().contains(key)) {
                // The contains check stops a city that matched by both name and pinyin from being
                // listed twice.
                if (!searchResult.contains(city)) {
                    searchResult.add(city);
                }
            }
        }

        // The adapter gets the whole result, which is empty when nothing matched.
        cityAdapter.setData(searchResult);
        listView.setNoMoreData();
        listView.setNoDataImageVisible(false);
    }


    @Override
    public void initStatusBar() {
        // Without dark status bar font support the immersive bar is not set up, and immersionBar
        // keeps its earlier value.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }

        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true).statusBarColor("#F5F6F7").statusBarDarkFont(true)
                .keyboardMode(0).init();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String TAG = this.getClass().getName();
        // Tracing starts before super.onCreate so that the instrumentation covers the whole
        // creation.
        NBSTraceEngine.startTracing(TAG);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }


    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
