/*
 * Shows a list of promotion entry points fetched through advertEntry on the application's model.
 * onCreateContent sets up the back button and a vertical RecyclerView backed by ReleaseAdapter, a
 * BGARecyclerViewAdapter over string maps that reuses the daily-list row layout, and then sends
 * the request with a ReleaseAdvertCallback bound to this activity. Each row displays one key of
 * its map, and taps on that text go to a ReleaseItemClickListener built from the adapter, key and
 * map; the activity-level onRVItemClick does nothing. The other lifecycle overrides only wrap the
 * superclass calls in NetworkBench tracing calls.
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

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;
import java.util.Map;
import java.util.Set;

@NBSInstrumented
public class BalanceOfPromotionRelaseActivity extends ZhiyueSlideActivity implements cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener {
    private RecyclerView recyclerView;
    ReleaseAdapter adapter;
    List<Map<String, String>> mList;
    private String searchKeywordTitle = "搜索关键词自助投放";
    private String applyTitle = "投放申请";
    private String uploadTitle = "上传素材";

    /**
     * Uses a plain intent with no extras, so callers pass nothing in.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BalanceOfPromotionRelaseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_balance_promotion_release);
        findViewById(R.id.btn_header_left).setOnClickListener(new ReleaseBackListener(this));
        recyclerView = (RecyclerView) findViewById(R.id.rv_abpr);
        // The layout manager is set before the adapter is attached, so the list can lay out as
        // soon as rows exist.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ReleaseAdapter(recyclerView, R.layout.item_balance_promotion_daily_list);
        // The activity is registered for whole-row clicks even though fillData also puts a
        // listener on the text inside each row.
        adapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The request is sent only after the adapter is attached, so anything the callback reaches
        // through this activity already exists.
        ZhiyueApplication.getInstance().getZhiyueModel().advertEntry(BalanceOfPromotionRelaseActivity.this, new ReleaseAdvertCallback(this));
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {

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

    class ReleaseAdapter extends cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter<Map<String, String>> {

        /**
         * Hands the RecyclerView and row layout id to the base adapter, which inflates rows from
         * that layout.
         */
        public ReleaseAdapter(RecyclerView rv, int itemLayoutId) {
            super(rv, itemLayoutId);
        }

        @Override
        protected cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder createItemViewHolder(
                ViewGroup viewGroup, int i) {
            return null;
        }

        /**
         * Called with the map for each position; takes the first key of its key set, whose order
         * depends on the map's type, writes it into the row text and attaches a listener capturing
         * this adapter, the key and the map. An empty key set leaves that row's text and listener
         * as they were.
         */
        @Override
        protected void fillData(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper listItemHolder, int position, Map<String, String> map) {
            Set<String> keys = map.keySet();
            if (keys != null && !keys.isEmpty()) {
                String key = keys.iterator().next();
                listItemHolder.getTextView(R.id.tv_ibpdl).setText(key);
                // The listener is replaced on every fill, so a recycled row always points at its
                // current map and key.
                listItemHolder.getTextView(R.id.tv_ibpdl).setOnClickListener(new ReleaseItemClickListener(this, key, map));
            }
        }
    }
}
