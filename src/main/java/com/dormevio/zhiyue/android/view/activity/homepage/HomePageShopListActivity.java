/*
 * Activity that shows a paged list of shop order items for the user passed in the "user" intent
 * extra, with pull-to-refresh and load-more. onCreateContent binds the views, reads the user, and
 * builds the adapter and listeners in initView before calling loadData(true). loadData runs a
 * ShopListLoader with a ShopListResultCallback, and both get the same reset flag. setData,
 * setHasMore, showEmptyText and finishRefresh update the list view and adapter. A user whose
 * blacklist flag is set gets a list with refresh turned off and the no-data state shown. Unlike
 * the service list, no item click listener is set here.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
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
 * Description： 用户主页的店铺列表 <br>
 */
@NBSInstrumented
public class HomePageShopListActivity extends FrameActivityBase {

    @BindView(R.id.header_finish)
    ImageView headerFinish;
    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.text_shop_title)
    TextView textShopTitle;
    @BindView(R.id.rela_header)
    RelativeLayout relaHeader;
    @BindView(R.id.home_page_shop_list)
    LoadMoreListView homePageShopList;
    @BindView(R.id.home_page_root)
    LinearLayout homePageRoot;
    FrameActivityBase thisActivity;
    boolean isMine;
    private HomePageShopAdapter adapter;
    List<OrderItemMeta> orderItems;
    private ZhiyueApplication app;
    String userId;
    ZhiyueModel zhiyueModel;
    private User user;
    /**
     * Static, so every instance of this activity in the process shares one value.
     */
    static long offset = 0L;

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
        setContentView(R.layout.home_page_shop_layout);
        // Binding must follow setContentView, because initView and loadData below use the bound
        // list and back button.
        ButterKnife.bind(this);
        thisActivity = this;
        app = (ZhiyueApplication) getActivity().getApplication();
        zhiyueModel = app.getZhiyueModel();
        user = (User) getIntent().getSerializableExtra("user");
        // A user with an empty id is treated like a missing one for ownership: userId stays null
        // and isMine stays false.
        if (user != null && !TextUtils.isEmpty(user.getId())) {
            userId = user.getId();
            isMine = zhiyueModel.isMe(userId);
        }
        initSlidingMenu();
        initView();
        // Must come after initView: loadData(true) calls clearData, which uses the adapter created
        // there.
        loadData(true);
    }

    /**
     * With reset the adapter is emptied before loading. The same flag is passed to both the loader
     * and its callback.
     */
    public void loadData(boolean reset) {
        if (reset) {
            clearData();
        }
        ShopListLoader pageLoader = new ShopListLoader(this, reset);
        pageLoader.setCallback(new ShopListResultCallback(this, reset)).execute();
    }

    final void finishRefresh() {
        stopRefresh();
    }

    /**
     * Does nothing when no pull-to-refresh is in progress.
     */
    final void stopRefresh() {
        if (isRefreshing())
            homePageShopList.onRefreshComplete();

    }

    /**
     * With no more pages, the list is marked finished only if the adapter holds at least one row,
     * so an empty result leaves the list untouched. With more pages, a new load-more listener is
     * installed on every call.
     */
    public void setHasMore(boolean hasMore) {
        if (!hasMore) {
            if (adapter != null && adapter.getCount() > 0) {
                homePageShopList.setNoMoreData();
            }
        } else {
            homePageShopList.setMore(new ShopListLoadMoreListener(this));
        }
    }

    final boolean hasMore() {
        return homePageShopList.hasMore();
    }

    final boolean isRefreshing() {
        return homePageShopList.isRefreshing();
    }

    public void setData(List<OrderItemMeta> orderItems) {
        adapter.setData(orderItems);
    }

    /**
     * Sets the no-data message and switches the list to its no-data state; initView passes an
     * empty message for blacklisted users.
     */
    public void showEmptyText(String msg) {
        homePageShopList.setNoDataText(msg);
        homePageShopList.setNoData();
    }

    private void initView() {
        // The adapter starts empty and receives isMine, so onCreateContent must set isMine before
        // this runs.
        adapter = new HomePageShopAdapter(getActivity(), new ArrayList<>(), isMine);
        homePageShopList.setAdapter(adapter);
        // && binds tighter than ||. A null user leaves isMine false, so the left side is true and
        // getCodeBlackList is never called. A non-null user, even one with an empty id, enables
        // refresh exactly when its blacklist flag is false.
        if (!isMine && user == null || !user.getCodeBlackList()) {
            homePageShopList.setOnRefreshListener(new ShopListRefreshListener(this));
        } else {
            // 参加黑名单，不允许刷新
            homePageShopList.setMode(PullToRefreshBase.Mode.DISABLED);
            showEmptyText("");
        }

        btnBack.setOnClickListener(new ShopListCloseListener(this));
    }

    public void clearData() {
        adapter.clearData();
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
