/*
 * Shows a paged list of daily report entries loaded through the application's model.
 * onCreateContent wires the back button, makes this activity the refresh layout's delegate with
 * pull-down refresh turned off, attaches a DateItemAdapter, and requests the first page through
 * reportDays with the current cursor and page size. Later pages are requested only from the
 * load-more callback, with a DailyListLoadMoreCallback instead of the DailyListReportCallback used
 * for the first page. Item clicks and pull-down refresh reach this activity but do nothing.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.vip.account.adapter.DateItemAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class BalanceOfPromotionDailyListActivity extends ZhiyueSlideActivity implements cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    RecyclerView mRecyclerView;
    DateItemAdapter adapter;
    BGARefreshLayout refreshLayout;
    /**
     * Paging cursor passed to reportDays; it starts null, so the first request in onCreateContent
     * sends a null cursor.
     */
    String next;
    /**
     * Passed as text to every reportDays call, asking for 20 entries per page.
     */
    String pageSize = "20";

    public static void start(Context context) {
        Intent intent = new Intent(context, BalanceOfPromotionDailyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_balance_promotion_daily_list);
        findViewById(R.id.btn_header_left).setOnClickListener(new DailyListBackListener(this));
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_abpdl);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.bgarl_abpdl);
        refreshLayout.setDelegate(this);
        // Only bottom load-more stays active, which is why the pull-down refresh callback below
        // can stay empty.
        refreshLayout.setPullDownRefreshEnable(false);
        // The adapter is bound to the RecyclerView and row layout before the layout manager and
        // adapter are attached.
        adapter = new DateItemAdapter(mRecyclerView, R.layout.item_balance_promotion_daily_list);
        adapter.setOnRVItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        ZhiyueApplication.getInstance().getZhiyueModel().reportDays(BalanceOfPromotionDailyListActivity.this, next, pageSize, new DailyListReportCallback(this));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * A null cursor also counts as the end: before next holds a value, the call stops the loading
     * indicator and returns false. With next equal to "40" it passes "40" and the page size to
     * reportDays and returns true, leaving the indicator running.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A negative cursor means there are no more pages
        if (next == null || Integer.parseInt(next) < 0) {
            BalanceOfPromotionDailyListActivity.this.refreshLayout.endLoadingMore();
            return false;
        } else {
            ZhiyueApplication.getInstance().getZhiyueModel().reportDays(BalanceOfPromotionDailyListActivity.this, next, pageSize, new DailyListLoadMoreCallback(this));
            return true;
        }
    }

    /**
     * Row taps are delivered here but trigger nothing.
     */
    @Override
    public void onRVItemClick(ViewGroup viewGroup, View view, int i) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
