/*
 * Shows the list of tickets available to a user, read from the "user" intent extra, in a
 * pull-to-refresh list with load-more paging. onCreateContent binds the views, resolves the user,
 * builds the adapter and starts a load; onResume starts a full reload each time the screen
 * returns. loadData starts a ticket list task and a profile task whose callbacks hold this
 * activity and call back into setData, updateLoadMore, showNoData and finishRefresh. The adapter,
 * the list view and isSelfProfile are the state those callbacks and listeners share.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.CorporateProfileLoadTask;
import com.gyf.barlibrary.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户可用券列表
 */
@NBSInstrumented
public class HomePageTicketListActivity extends FrameActivityBase {
    static long offset;
    private boolean isSelfProfile;//是否在浏览自己的个人页面

    /**
     * Created once in initView with an empty list, so clearData and setData must not run before
     * initView.
     */
    private HomePageTicketAdapter ticketAdapter;
    @BindView(R.id.header_finish)
    ImageView headerFinish;
    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.text_ticket_title)
    TextView textTicketTitle;
    @BindView(R.id.rela_header)
    RelativeLayout relaHeader;
    @BindView(R.id.home_page_ticket_list)
    LoadMoreListView homePageTicketList;
    @BindView(R.id.home_page_root)
    LinearLayout homePageRoot;

    @BindView(R.id.text_btn_bottom)
    TextView textBtnBottom;
    @BindView(R.id.fl_bottom_button)
    FrameLayout flBottomButton;

    /**
     * Set from the "user" extra; when that extra is missing, user and userId stay null and
     * isSelfProfile stays false.
     */
    ZhiyueModel zhiyueModel;
    List<VoTicket> ticketList;
    String userId;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps its super call between the monitoring agent's begin and
        // end hooks, so the measured span covers the base class work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setTheme(R.style.app_theme);
        setContentView(R.layout.home_page_ticket_layout);
        ButterKnife.bind(this);
        textBtnBottom.setVisibility(View.VISIBLE);
        activity = this;
        application = (ZhiyueApplication) getActivity().getApplication();
        zhiyueModel = application.getZhiyueModel();

        // Must be read before initView, because the adapter and the blacklist check there depend
        // on user and isSelfProfile.
        user = (User) getIntent().getSerializableExtra("user");
        if (user != null) {
            userId = user.getId();
            isSelfProfile = zhiyueModel.isMe(user.getId());
        }
        // Order matters: initView creates the adapter that loadData's clearData empties.
        initStatusBar();
        initView();
        loadData(true);
    }
    FrameActivityBase activity;
    private ZhiyueApplication application;
    /**
     * 加载个人主页数据
     */
    public void loadData(boolean loadAll) {
        // A full load empties the adapter first. The same flag goes to the loader and its
        // callback, so they can tell a refresh from a next page.
        if (loadAll) {
            clearData();
        }

        // 主页数据
        new TicketListLoader(this, loadAll).setCallback(
                new TicketListResultCallback(HomePageTicketListActivity.this, loadAll)).execute();

        // 加载lbs
        loadNearbyData();
    }

    private void loadNearbyData() {

        String nearby = "";

        // 获取lbs
        Location lastKnownLocation = getLastLocation(getActivity());
        // Longitude comes first, for example longitude 120.5 and latitude 30.2 give "120.5,30.2";
        // with no location the string stays empty.
        if (lastKnownLocation != null) {
            nearby = Double.toString(lastKnownLocation.getLongitude()) + "," + Double.toString(lastKnownLocation.getLatitude());
            Logger.debug("HomePageTicketListActivity", "loadCorporateProfile GPS_PROVIDER  lbs: " + nearby);
        }

        // Starts on every loadData call, whether or not it is a full load.
        new CorporateProfileLoadTask(zhiyueModel, userId, nearby).setListener(new CorporateProfileCallback(this)).execute();

    }

    final void finishRefresh() {
        completeRefreshIfNeeded();
    }

    /**
     * Only tells the list that the refresh is finished when the list reports one in progress.
     */
    final void completeRefreshIfNeeded() {
        if (isRefreshing())
            homePageTicketList.onRefreshComplete();
    }

    /**
     * With no more pages, the end-of-data footer is set only when the adapter already holds items;
     * an empty adapter is left alone. With more pages, a fresh load-more listener is attached.
     */
    public void updateLoadMore(boolean hasMore) {
        if (!hasMore) {
            if (ticketAdapter != null && ticketAdapter.getCount() > 0) {
                homePageTicketList.setNoMoreData();
            }
        } else {
            homePageTicketList.setMore(new TicketListLoadMoreListener(this));
        }
    }

    final boolean hasMoreData() {
        return homePageTicketList.hasMore();
    }

    final boolean isRefreshing() {
        return homePageTicketList.isRefreshing();
    }

    public void setData(List<VoTicket> data) {
        ticketAdapter.setData(data);
    }

    /**
     * Sets the message before switching the list into its no-data state; the blacklist case passes
     * an empty message.
     */
    public void showNoData(String msg) {
        homePageTicketList.setNoDataText(msg);
        homePageTicketList.setNoData();
    }

    private void initView() {
        ticketAdapter = new HomePageTicketAdapter(getActivity(), new ArrayList<>(), isSelfProfile);
        homePageTicketList.setAdapter(ticketAdapter);
        // For a blacklisted user, pull-to-refresh is turned off and the no-data state is shown. No
        // refresh listener is attached then, but loadData still runs from onCreateContent and
        // onResume.
        if (user != null && user.getCodeBlackList()) {
            homePageTicketList.setMode(PullToRefreshBase.Mode.DISABLED);
            showNoData("");
        } else {
            homePageTicketList.setOnRefreshListener(new TicketListRefreshListener(this));
        }
        // The back button's listener receives this activity.
        btnBack.setOnClickListener(new TicketListCloseListener(this));
    }

    public void clearData() {
        ticketAdapter.clearData();

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());

        super.onResume();
        // Always a full reload. On the first appearance this runs after the load already started
        // in onCreateContent.
        loadData(true);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initStatusBar() {
        //判断是否支持状态栏字体变色
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor("#FFFFFF")
                .statusBarDarkFont(true)
                .init();

    }

    public static Location getLastLocation(Activity context) {
        return null;
    }

    /**
     * 键盘事件响应。
     *
     * @return 事件是否已经处理完成，true已经处理，false未处理
     */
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
