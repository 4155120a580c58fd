/*
 * Shows the service areas of the current city as a checklist, with preselected area ids passed in
 * as a comma-separated string. onCreateContent reads the string, builds the views, and calls
 * loadData, which runs an AppListAndRegionQuery for the city with a CoverageLoadCallback. Back,
 * confirm, retry and refresh are handled by listener objects that each receive this activity. The
 * nested adapter shows one checkable row per area and keeps selectedAreas in step with the ids as
 * rows are bound.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.selectApp.AppListAndRegionMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewTouchUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务覆盖区域
 */
@NBSInstrumented
public class ServiceCoverageListActivity extends ZhiyueSlideActivity {
    View backButton;
    TextView confirmButton;
    ViewStub loadFailedStub;
    LoadFailedView loadFailedHelper;

    LoadMoreListView listView;

    ServiceCoverageListAdapter adapter;
    private String areasParam;
    ZhiyueModel zhiyueModel;
    List<AppListAndRegionMeta.BigcityAreaBvo> areas = new ArrayList<>();
    /**
     * Parsed as Long values from the areas extra by initView.
     */
    List<Long> selectedAreaIds = new ArrayList<>();


    /**
     * Uses startActivityForResult, so the caller's onActivityResult receives requestCode; areas
     * holds comma-separated numeric ids.
     */
    public static void start(Activity activity, int requestCode, String areas) {
        Intent intent = new Intent(activity, ServiceCoverageListActivity.class);
        intent.putExtra("areas", areas);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The layout and the extra are read before initView, which needs both; loadData runs after
        // the views exist.
        super.onCreateContent(savedInstanceState);
        setTheme(R.style.app_theme);
        setContentView(R.layout.activity_service_coverage_list);
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        areasParam = this.getIntent().getStringExtra("areas");
        // Swiping to close is turned off for this screen.
        setSlideEnabled(false);
        initView();
        loadData();

    }

    private void initView() {
        try {
            backButton = findViewById(R.id.btn_back);
            backButton.setOnClickListener(new CoverageCloseClickListener(this));
            confirmButton = (TextView) findViewById(R.id.ascl_tv_confirm);
            confirmButton.setOnClickListener(new CoverageConfirmClickListener(this));

            loadFailedStub = (ViewStub) findViewById(R.id.ascl_list_load_failed_stub);
            loadFailedHelper = new LoadFailedView(loadFailedStub,
                    new CoverageRetryListener(this));
            listView = (LoadMoreListView) findViewById(R.id.ascl_list);

            adapter = new ServiceCoverageListAdapter(getActivity());
            listView.setAdapter(adapter);

            listView.setOnRefreshListener(new CoverageRefreshListener(this));

            // 12,34 becomes 12 and 34; a piece that is not a number throws NumberFormatException,
            // which the catch logs, and later ids are skipped.
            if (StringUtils.hasContent(areasParam)) {
                String[] arr = areasParam.split(",");
                for (String areaId : arr) {
                    selectedAreaIds.add(Long.valueOf(areaId));
                }
            }

        } catch (Exception e) {
            Logger.errorWithThrowable("ServiceCoverageListActivity", "initView error ", e);
        }
    }

    final void loadData() {
        Logger.debug("ServiceCoverageListActivity", "loadData");
        // The city comes from user settings, and the application's default city is used when that
        // value is blank.
        String cityId = ZhiyueApplication.getInstance().getUserSettings().getCityId();
        if (StringUtils.isBlank(cityId)) {
            cityId = ZhiyueApplication.getInstance().getDefaultCityId();
        }
        new AppListAndRegionQuery(this,cityId).setCallback(new CoverageLoadCallback(this)).execute();
    }

    private boolean isRefreshing() {
        return listView.isRefreshing();
    }

    /**
     * onRefreshComplete is called only while a refresh is running.
     */
    final void stopRefreshIfNeeded() {
        if (isRefreshing()) {
            listView.onRefreshComplete();
        }
    }

    @Override
    public void initStatusBar() {
        // Without dark-font support the status bar is left as is and immersionBar stays unset.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }

        this.immersionBar = ImmersionBar.with(this);
        this.immersionBar.statusBarColor(R.color.bg_white).statusBarDarkFont(true).init();
    }

    public static class ServiceCoverageListAdapter extends BaseAdapter {
        Activity activity;
        private List<AppListAndRegionMeta.BigcityAreaBvo> areas = new ArrayList<>();
        List<Long> selectedAreaIds = new ArrayList<>();
        /**
         * Kept in step with selectedAreaIds for each area as its row is bound in getView.
         */
        List<AppListAndRegionMeta.BigcityAreaBvo> selectedAreas = new ArrayList<>();

        public List<AppListAndRegionMeta.BigcityAreaBvo> getSelectedAreas() {
            return selectedAreas;
        }

        private final LayoutInflater inflater;

        public ServiceCoverageListAdapter(Activity activity) {
            this.activity = activity;
            this.inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            // One row per area and nothing else, so positions map straight to indexes in areas.
            return areas != null ? areas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return areas != null ? areas.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ServiceCoverageViewHolder holder;
            View view = null;
            // Views are inflated only when none is recycled; the holder saves the view lookups.
            if (convertView == null) {
                view = inflater.inflate(R.layout.service_coverage_list_item, null);
                holder = new ServiceCoverageViewHolder();
                holder.nameView = (TextView) view.findViewById(R.id.scli_tv_name);
                holder.checkBox = (CheckBox) view.findViewById(R.id.scli_cb_select);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ServiceCoverageViewHolder) view.getTag();
            }

            // position is always below getCount, so this index is in range.
            AppListAndRegionMeta.BigcityAreaBvo area = areas.get(position);

            holder.nameView.setText(area.getName());
            // The listener is removed before setChecked so a recycled row's old listener does not
            // fire for this area.
            holder.checkBox.setOnCheckedChangeListener(null);
            // contains matches by equals against the Long ids, so an area's checked state and its
            // place in selectedAreas follow selectedAreaIds.
            if (selectedAreaIds.contains(area.getAreaId())) {
                holder.checkBox.setChecked(true);
                if (!selectedAreas.contains(area))
                    selectedAreas.add(area);
            } else {
                holder.checkBox.setChecked(false);
                if (selectedAreas.contains(area))
                    selectedAreas.remove(area);
            }
            ViewTouchUtils.restoreTouchDelegate(holder.checkBox, 5, 5, 20, 4);
            // Attached after the state is set, so only user changes reach it.
            holder.checkBox.setOnCheckedChangeListener(new BigcityAreaCheckListener(this, area));
            return view;
        }

        public class ServiceCoverageViewHolder {
            TextView nameView;
            CheckBox checkBox;
        }

        /**
         * A null result changes nothing; otherwise the ids and areas are replaced and
         * selectedAreas is emptied until rows are bound again. The areas argument must not be
         * null, because addAll is called on it.
         */
        public void setData(List<AppListAndRegionMeta.BigcityAreaBvo> result, List<Long> areas) {
            if (result != null) {
                if (this.selectedAreaIds != null)
                    this.selectedAreaIds.clear();
                this.selectedAreaIds.addAll(areas);

                if (this.selectedAreas != null)
                    this.selectedAreas.clear();
                if (this.areas != null)
                    this.areas.clear();
                this.areas.addAll(result);

                notifyDataSetChanged();
            }

        }
    }

    /**
     * super.onCreate is placed between the trace start and the create-end instrumentation call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Only passes the key event to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * super.onRestart is placed between the restart begin and end instrumentation calls.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * super.onResume is placed between the resume begin and end instrumentation calls.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Reports the start to the state monitor before super.onStart.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Reports the stop to the state monitor before super.onStop.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
