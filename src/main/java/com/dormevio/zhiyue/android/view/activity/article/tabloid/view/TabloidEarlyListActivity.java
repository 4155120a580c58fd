/*
 * Lists past tabloid issues page by page, with a year label above the list. onCreateContent sets
 * the cursor next to "0", builds the views and requests the first page. loadData and
 * loadMoreHistory send the same history request and differ only in the callback that handles it:
 * TabloidHistoryLoadCallback or TabloidHistoryMoreCallback. Pull-up loading runs while next is not
 * "-1", and a refresh resets next to "0" before reloading. A HistoryYearScrollListener bound to
 * this activity is attached to the list next to the year view.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.refresh.PullRefreshViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class TabloidEarlyListActivity extends FrameActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener, cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildLongClickListener, cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener, cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemLongClickListener {
    RecyclerView historyList;

    BGARefreshLayout refreshLayout;

    TextView yearView;

    TabloidHistoryAdapter historyAdapter;

    /**
     * next is the page cursor: "0" asks for the first page and "-1" means there are no more pages.
     */
    String next;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_papers_early_list);
        setFrameOption(false);
        // next is set before loadData because the first request sends it.
        next = "0";
        initView();
        loadData();
    }

    private void loadData() {
        // The response goes to a TabloidHistoryLoadCallback, which is the first-page path used at
        // creation and on refresh.
        ZhiyueApplication.getInstance().getZhiyueApiClient().getTabloidHistoryList(next, new TabloidHistoryLoadCallback(this));
    }

    private void loadMoreHistory() {
        // Same request as loadData, but the response goes to a TabloidHistoryMoreCallback, so
        // later pages are handled apart from the first.
        ZhiyueApplication.getInstance().getZhiyueApiClient().getTabloidHistoryList(next, new TabloidHistoryMoreCallback(this));
    }

    private void initView() {
        ImageButton leftButton;
        LinearLayout finishButton;
        TextView textView = (TextView) findViewById(R.id.tv_header_title);
        leftButton = (ImageButton) findViewById(R.id.btn_header_left);
        finishButton = (LinearLayout) findViewById(R.id.btn_header_finish);
        // The finish button closes the screen through a CloseListClickListener bound to this
        // activity.
        finishButton.setOnClickListener(new CloseListClickListener(this));
        textView.setText("往期小报");
        leftButton.setImageResource(R.drawable.ico_tabloid_article_back_black);
        textView.setTextColor(getResources().getColor(R.color.iOS7_a__district));
        historyList = (RecyclerView) findViewById(R.id.rv_paper_early_list);
        historyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        yearView = (TextView) findViewById(R.id.text_tabloid_history_year);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refreshLayout_paper_early_list);
        refreshLayout.setDelegate(this);
        // Only pull-up loading is enabled; pull-down refresh is turned off.
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setRefreshViewHolder(new PullRefreshViewHolder(this, true));
        historyAdapter = new TabloidHistoryAdapter(getActivity(), historyList);
        historyAdapter.setOnRVItemClickListener(this);
        historyAdapter.setOnRVItemLongClickListener(this);
        historyAdapter.setOnItemChildClickListener(this);
        historyAdapter.setOnItemChildLongClickListener(this);
        // The adapter itself is set on the list, unlike the other tabloid screens, which set the
        // result of getHeaderAndFooterAdapter().
        historyList.setAdapter(historyAdapter);
        historyList.addOnScrollListener(new HistoryYearScrollListener(TabloidEarlyListActivity.this));
    }

    @Override
    public void btnActionHeaderLeft(View v) {
        super.btnActionHeaderLeft(v);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // next is reset to "0" first so the reload starts from the first page; with pull-down
        // disabled in initView, this runs only if a refresh is started some other way.
        next = "0";
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // "-1" marks that there is no further page
        if (!StringUtils.equals(next, "-1")) {
            // Returns true so the loader stays shown while the request runs; with next "-1" the
            // loader closes and false is returned.
            loadMoreHistory();
            return true;
        } else {
            refreshLayout.endLoadingMore();
        }
        return false;
    }

    /**
     * Item and child clicks are registered on the adapter but do nothing, and long clicks report
     * false as not handled.
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View itemView, int position) {
    }

    @Override
    public boolean onItemChildLongClick(ViewGroup parent, View itemView, int position) {
        return false;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
    }

    @Override
    public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
        return false;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Instrumentation markers bracket each base lifecycle call; tracing starts before
        // super.onCreate, and the stop is reported before the base stop.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
