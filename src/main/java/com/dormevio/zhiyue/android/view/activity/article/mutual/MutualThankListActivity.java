/*
 * Screen that shows a pull-to-refresh list of thank records and opens the linked article when an
 * item is tapped. onCreateContent sets up the refresh layout, recycler view and adapter, then asks
 * for the first page. Pull-down reloads from cursor "0" and pull-up asks for the page after
 * nextCursor, 20 records at a time, through zhiyueModel.acceptedRecord. Each of the two cases
 * passes its own callback object. nextCursor is the paging state the two load paths share, and the
 * value "-1" stops further loading. The lifecycle overrides wrap the superclass calls in NBS
 * tracing hooks.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.refresh.PullRefreshViewHolder;
import com.dormevio.zhiyue.android.view.activity.article.mutual.adapter.ThankItemAdapter;
import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualNewThankItem;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class MutualThankListActivity extends ZhiyueSlideActivity implements cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    //视图-----start
    BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    //视图-----end

    //数据-----start
    private ZhiyueModel zhiyueModel;
    ThankItemAdapter adapter;
    /**
     * Cursor sent with each load-more request; "-1" means the list has no more pages. Nothing in
     * this class changes it after this initial value.
     */
    String nextCursor = "0";
    //数据-----end

    /**
     * 启动页面
     *
     * @param fromActivity activity
     */
    public static void start(Context fromActivity) {
        Intent mainIntent = new Intent(fromActivity, MutualThankListActivity.class);
        fromActivity.startActivity(mainIntent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_mutual_thank_main);
        initSlidingMenu();
        // Must be set before loadFirstPage at the end of this method, since both load methods call
        // through it.
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        refreshLayout = findViewById(R.id.bgarl_amtm);
        recyclerView = findViewById(R.id.rv_amtm);

        refreshLayout.setPullDownRefreshEnable(true);
        // Makes this activity receive the pull-down and pull-up events handled by the two
        // onBGARefreshLayout methods below.
        refreshLayout.setDelegate(this);
        PullRefreshViewHolder refreshViewHolder = new PullRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        adapter = new ThankItemAdapter(recyclerView, R.layout.item_mutual_thank);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Routes item taps to onRVItemClick, which reads the tapped record back from this adapter
        // by position.
        adapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(adapter);
        //头部
        View.OnClickListener backOnClickListener = new ThankListCloseClickListener(this);
        findViewById(R.id.iv_amw_back).setOnClickListener(backOnClickListener);

        // Runs last, so the adapter and refresh layout are already attached when the first request
        // is made.
        loadFirstPage();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        //下拉刷新
        loadFirstPage();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        //上拉加载更多
        //到末尾了
        if (TextUtils.equals("-1", nextCursor)) {
            return false;
        }
        //加载下一页
        loadNextPage();

        // True reports that a load is now under way.
        return true;
    }

    @Override
    public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
        //点击item 跳转文章
        MutualNewThankItem thankItem = adapter.getItem(position);
        // Skips a tap whose position has no item. getArticle() is used without its own null check.
        if (thankItem != null) {
            new ArticleOpener(getActivity()).gotoArticleById(thankItem.getArticle().getItemId());
        }
    }

    private void loadFirstPage() {
        // Always restarts from cursor "0" whatever nextCursor holds, with a page size of 20.
        zhiyueModel.acceptedRecord(this, "0", 20, new ThankListRefreshCallback(this));
    }
    private void loadNextPage() {
        // Uses a separate callback from the refresh path, so results can be handled differently
        // from a first-page load.
        zhiyueModel.acceptedRecord(this, nextCursor, 20, new ThankListLoadMoreCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the superclass's creation work falls inside the
        // trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only forwards to the superclass, so key handling, back included, is unchanged.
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
        // The monitor is told about the stop before the superclass runs its own stop work.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
