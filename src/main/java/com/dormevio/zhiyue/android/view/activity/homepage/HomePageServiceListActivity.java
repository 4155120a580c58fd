/*
 * Activity that shows a paged list of local services for the user passed in the "user" intent
 * extra, with pull-to-refresh and load-more. onCreateContent binds the views, reads the user, and
 * builds the adapter and listeners in initView before calling loadData(true). loadData runs a
 * ServiceListLoadTask with a ServiceListLoadCallback, and both get the same reset flag. setData,
 * setHasMore, showEmptyText and finishRefresh update the list view and adapter. A user whose
 * blacklist flag is set gets a list with refresh turned off and the no-data state shown.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.LocalServiceResultBean;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.gyf.barlibrary.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Description： 用户主页的服务列表 <br>
 */
@NBSInstrumented
public class HomePageServiceListActivity extends FrameActivityBase {
    /**
     * Static, so every instance of this activity in the process shares one value.
     */
    static long offset = 0L;
    @BindView(R.id.header_finish)
    ImageView headerFinish;
    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.text_service_title)
    TextView textServiceTitle;
    @BindView(R.id.rela_header)
    RelativeLayout relaHeader;
    @BindView(R.id.home_page_service_list)
    LoadMoreListView homePageServiceList;
    @BindView(R.id.home_page_root)
    LinearLayout homePageRoot;
    FrameActivityBase thisActivity;
    String pageToken;
    String nextPageToken;

    private ZhiyueApplication app;
    private boolean isMine;
    private ServiceListAdapter adapter;
    List<LocalServiceResultBean> serviceList;
    String userId;
    private User user;
    ZhiyueModel zhiyueModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create-end marker follows it, so the traced
        // span covers the base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setTheme(R.style.app_theme);
        setContentView(R.layout.home_page_service_layout);
        // Binding must follow setContentView, because initView and loadData below use the bound
        // list and back button.
        ButterKnife.bind(this);
        thisActivity = this;
        app = (ZhiyueApplication) getActivity().getApplication();
        zhiyueModel = app.getZhiyueModel();
        // isMine stays false when the extra is missing, which lets initView avoid reading the
        // blacklist flag of a null user.
        user = (User) getIntent().getSerializableExtra("user");
        if (user != null) {
            userId = user.getId();
            isMine = zhiyueModel.isMe(user.getId());
        }
        initSlidingMenu();
        initView();
        // Must come after initView: loadData(true) calls clearData, which uses the adapter created
        // there.
        loadData(true);
    }

    /**
     * With reset the adapter is emptied before loading. The same flag is passed to both the task
     * and its callback.
     */
    public void loadData(boolean reset) {
        if (reset) {
            clearData();
        }
        ServiceListLoadTask serviceListLoadTask = new ServiceListLoadTask(this, reset);
        serviceListLoadTask.setCallback(new ServiceListLoadCallback(this, reset)).execute();
    }

    final void finishRefresh() {
        stopRefresh();
    }

    /**
     * Does nothing when no pull-to-refresh is in progress.
     */
    final void stopRefresh() {
        if (isRefreshing())
            homePageServiceList.onRefreshComplete();

    }

    /**
     * With no more pages, the list is marked finished only if the adapter holds at least one row,
     * so an empty result leaves the list untouched. With more pages, a new load-more listener is
     * installed on every call.
     */
    public void setHasMore(boolean hasMore) {
        if (!hasMore) {
            if (adapter != null && adapter.getCount() > 0) {
                homePageServiceList.setNoMoreData();
            }
        } else {
            homePageServiceList.setMore(new ServiceListLoadMoreListener(this));
        }
    }

    final boolean hasMore() {
        return homePageServiceList.hasMore();
    }

    final boolean isRefreshing() {
        return homePageServiceList.isRefreshing();
    }

    public void setData(List<LocalServiceResultBean> serviceList) {
        adapter.setData(serviceList);
    }

    /**
     * Sets the no-data message and switches the list to its no-data state; initView passes an
     * empty message for blacklisted users.
     */
    public void showEmptyText(String msg) {
        homePageServiceList.setNoDataText(msg);
        homePageServiceList.setNoData();
    }

    /**
     * The adapter starts empty and receives isMine, so onCreateContent must set isMine before this
     * runs.
     */
    private void initView() {
        adapter = new ServiceListAdapter(getActivity(), new ArrayList<>(), isMine);
        homePageServiceList.setAdapter(adapter);

        // Row clicks go to ServiceListItemClickListener with this activity.
        adapter.setListener(new ServiceListItemClickListener(this));

        // && binds tighter than ||. With a null user isMine is false, so the left side is true and
        // getCodeBlackList is never called. With a user present, refresh is enabled exactly when
        // the user's blacklist flag is false.
        if (!isMine && user == null || !user.getCodeBlackList()) {
            homePageServiceList.setOnRefreshListener(new ServiceListRefreshListener(this));
        } else {
            // 参加黑名单，不允许刷新
            homePageServiceList.setMode(PullToRefreshBase.Mode.DISABLED);
            showEmptyText("");
        }

        btnBack.setOnClickListener(new ServiceListCloseListener(this));
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initStatusBar() {
        // Returns without touching immersionBar on devices that lack dark status-bar font support;
        // otherwise sets a white bar with dark icons.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor("#FFFFFF")
                .statusBarDarkFont(true)
                .init();
    }

    public void clearData() {
        adapter.clearData();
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
