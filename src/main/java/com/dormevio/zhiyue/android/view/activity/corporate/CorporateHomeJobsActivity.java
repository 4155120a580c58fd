/*
 * Shows a pull-to-refresh list of job items for the userId passed in the intent. onCreateContent
 * builds an empty adapter, sets up the status bar and views, then starts a first load with refresh
 * set to true. Loading runs through JobsLoadTask with JobsLoadCallback. The retry, pull-refresh
 * and load-more listeners are all constructed with this activity. The package-private methods such
 * as loadJobs, completeRefresh, hasMoreData and isRefreshing expose the list state to classes in
 * the same package.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.ThreadCount;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@ThreadCount(32)
@NBSInstrumented
public class CorporateHomeJobsActivity extends FrameActivityBase {

	private ViewStub loadFailedStub;
	LoadFailedView loadFailedHelper;
	private View rootView;
	LoadMoreListView listView;
	private CorporateJobsAdapter jobsAdapter;
	String userId;
	private RelativeLayout headerLayout;
	private TextView tvTitle;

	ZhiyueModel zhiyueModel;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		setTheme(R.style.app_theme);
		setContentView(R.layout.activity_corporate_home_jobs);
		userId = getIntent().getStringExtra("userId");
		zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
		// Created with an empty list before initView, which attaches it to the list view.
		jobsAdapter = new CorporateJobsAdapter(this, new ArrayList<MixFeedItemBvo>());
		initStatusBar();
		initView();
		// The first load is treated as a refresh.
		loadJobs(userId, true);
	}

	final void loadJobs(String userId, boolean refresh) {
		new JobsLoadTask(this, refresh, userId).setCallback(new JobsLoadCallback(this)).execute();
	}

	/**
	 * Can be called whether or not a pull refresh is in progress, because onRefreshComplete is
	 * only sent while refreshing.
	 */
	final void completeRefresh() {
		stopRefreshIfNeeded();
	}

	final void stopRefreshIfNeeded() {
		if (isRefreshing()) {
			listView.onRefreshComplete();
		}
	}

	final boolean hasMoreData() {
		return listView.hasMore();
	}

	final boolean isRefreshing() {
		return listView.isRefreshing();
	}

	public void setData(List<MixFeedItemBvo> items) {
		jobsAdapter.setData(items);
	}

	public void showNoData(String message) {
		listView.setNoDataText(message);
		listView.setNoData();
	}

	/**
	 * When there is no more data, the end marker is shown only if the adapter already holds rows,
	 * so an empty result is left to showNoData. When there is more data, a new load-more listener
	 * is installed.
	 */
	public void setHasMore(boolean hasMore) {
		if (!hasMore) {
			if (jobsAdapter != null && jobsAdapter.getCount() > 0) {
				listView.setNoMoreData();
			}
		} else {
			listView.setMore(new JobsLoadMoreListener(this));
		}
	}

	private void initView() {
		loadFailedStub = findViewById(R.id.corporate_home_jobs_load_failed_stub);
		// The failure view sits in a ViewStub, and JobsRetryListener is passed in for its retry
		// action.
		loadFailedHelper = new LoadFailedView(loadFailedStub, new JobsRetryListener(this));
		rootView = findViewById(R.id.oui_root);
		listView = findViewById(R.id.corporate_Jobs_list);

		headerLayout = (RelativeLayout) findViewById(R.id.header);
		tvTitle = (TextView) headerLayout.findViewById(R.id.tv_real_header_title);
		tvTitle.setText("招聘职位");
		findViewById(R.id.btn_back).setOnClickListener(new CloseClickListener(this));

		listView.setAdapter(jobsAdapter);
		listView.setOnRefreshListener(new JobsPullRefreshListener(this));
	}

	@Override
	public void initStatusBar() {
		// The bar is made white with dark font only where dark status-bar font is supported;
		// otherwise the default bar is left unchanged.
		if (!ImmersionBar.isSupportStatusBarDarkFont()) {
			return;
		}

		immersionBar = ImmersionBar.with(this);
		immersionBar.statusBarColor(R.color.bg_white)
				.statusBarDarkFont(true)
				.init();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Each lifecycle override calls the superclass between the NBS tracing hooks.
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
