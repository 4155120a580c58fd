/*
 * Shows who received a given red packet as a paged list with load-more but no pull-down refresh.
 * start passes the packet id as an intent extra. onCreateContent sets the layout, builds the views
 * and sends the first request, and later pages are requested when the refresh layout asks for more
 * while next is above -1. The request callbacks receive this activity, and the empty view is
 * inflated from a stub the first time it is needed. Lifecycle methods wrap the base calls in NBS
 * instrumentation.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.refresh.PullRefreshViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class RedPacketReceiveDetailActivity extends FrameActivity implements cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener,
        cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildLongClickListener, cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener, cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemLongClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    RecyclerView recyclerView;
    BGARefreshLayout refreshLayout;
    RedPacketReceiverAdapter adapter;
    ViewStub emptyViewStub;
    private LinearLayout emptyView; //无人领取时的空视图提示
    /**
     * Paging cursor passed to each request. It starts at 0, and a value of -1 or lower stops
     * further load-more requests.
     */
    long next;
    /**
     * Read from the intent in loadData, defaulting to 0 when the extra is missing.
     */
    long redPacketId;
    ZhiyueModel zhiyueModel;

    /**
     * The key "key_redPacketId" must match the one read in loadData.
     */
    public static void start(Activity activity, long redPacketId) {
        Intent intent = new Intent(activity, RedPacketReceiveDetailActivity.class);
        intent.putExtra("key_redPacketId", redPacketId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // The layout must be set before initView, whose findViewById lookups depend on it.
        // initView must run before loadData so the adapter and refresh layout exist when the first
        // reply arrives.
        setContentView(R.layout.activity_red_packet_receive_detail);
        super.initSlidingMenu(false);
        initView();
        loadData();
    }

    final void showEmptyView() {
        // A ViewStub can be inflated only once, so the inflated view is kept and later calls just
        // make it visible again.
        if (emptyViewStub != null && emptyView == null) {
            emptyView = (LinearLayout) emptyViewStub.inflate();

            TextView textV = (TextView) emptyView.findViewById(R.id.tv_le_empty);
            textV.setText(R.string.text_red_packet_receiver_none);
            textV.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.iv_attention_pop, 0, 0);
            textV.setGravity(Gravity.CENTER);
        }

        emptyView.setVisibility(View.VISIBLE);

    }

    private void loadData() {
        redPacketId = getIntent().getLongExtra("key_redPacketId", 0);
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        // next is still 0 on this first call because no page has loaded yet;
        // RedPacketReceiveFirstCallback handles the reply.
        zhiyueModel.toCheckRedPacketReceive(getActivity(), redPacketId, next, new RedPacketReceiveFirstCallback(this));
    }

    private void loadNextPage() {
        // Sends the same request as loadData with the current cursor, but the reply goes to
        // RedPacketReceiveMoreCallback.
        zhiyueModel.toCheckRedPacketReceive(getActivity(), redPacketId, next, new RedPacketReceiveMoreCallback(this));
    }

    private void initView() {
        TextView headerTitleView = (TextView) findViewById(R.id.tv_header_title);
        headerTitleView.setText(getString(R.string.title_activity_red_packet_receive_detail));

        recyclerView = (RecyclerView) findViewById(R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        refreshLayout = (BGARefreshLayout) findViewById(R.id.refreshLayout_list);
        refreshLayout.setDelegate(this);
        // Only loading more is used; pull-down is turned off, and the refreshing callback below
        // ends at once if it ever fires.
        refreshLayout.setPullDownRefreshEnable(false);
        PullRefreshViewHolder refreshViewHolder = new PullRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);

        adapter = new RedPacketReceiverAdapter(getActivity(), recyclerView);
        adapter.setOnRVItemClickListener(this);
        adapter.setOnRVItemLongClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemChildLongClickListener(this);
        // The RecyclerView gets the wrapping header-and-footer adapter, not the adapter itself.
        recyclerView.setAdapter(adapter.getHeaderAndFooterAdapter());

        findViewById(R.id.btn_header_finish).setOnClickListener(new FinishClickListener(this));
        emptyViewStub = (ViewStub) findViewById(R.id.vs_opp_empty);

        findViewById(R.id.btn_header_left).setOnClickListener(new DismissClickListener(this));
    }

    @Override
    public void btnActionHeaderLeft(View v) {
        super.btnActionHeaderLeft(v);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down refresh is disabled, so this only closes the indicator and loads nothing.
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // For example, with next 20 a page is requested and true keeps the load-more indicator
        // running; with next -1 the indicator is closed and false is returned.
        if (next > -1) {
            loadNextPage();
            return true;
        }
        refreshLayout.endLoadingMore();
        return false;
    }

    /**
     * The item click and long-click listeners registered in initView do nothing, and the
     * long-click ones return false, leaving the event unhandled.
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View itemView, int position) {

    }

    @Override
    public boolean onItemChildLongClick(ViewGroup parent, View itemView, int position) {
        return false;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View childView, int position) {

    }

    @Override
    public boolean onRVItemLongClick(ViewGroup parent, View childView, int position) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's create work falls inside it.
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
        // Each lifecycle hook wraps its super call in matching NBS begin and end calls, while
        // onStop reports the stop before calling super.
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
