/*
 * Lists the user's red packages of one type and opens the create screen from the header's right
 * button. RedPackageLoader drives two PageLoaders, one per client status (1 and 2), each paging
 * through ZhiyueModel.redPacketList with a string cursor. Every reload or load-more bumps a
 * request id that is handed to the new callbacks, and refreshList draws only when both loaded ids
 * equal the current one. Status-1 items are shown alone until their pages run out. After that the
 * status-2 items are appended after them and the empty view is switched.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.VoRedPackageItem;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.refresh.PullRefreshViewHolder;
import com.dormevio.zhiyue.android.view.widget.SuccessDialogFragment;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MyRedPackageListActivity extends FrameActivity implements cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener,
        cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildLongClickListener, cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener, cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemLongClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    BGARefreshLayout refreshLayout;
    RecyclerView recyclerView;
    ZhiyueModel zhiyueModel;
    RedPackageAdapter adapter;
    RedPackageLoader dataLoader;

    private LinearLayout emptyView;
    private ViewStub emptyViewStub;
    int redPackageType;

    public static void start(Context ctx, int redPackageType) {
        Intent intent = new Intent(ctx, MyRedPackageListActivity.class);
        intent.putExtra("PROMOTION_RED_PACKAGE_TYPE", redPackageType);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle state) {
        super.onCreateContent(state);
        setContentView(R.layout.activity_my_red_package_list);

        initHeader(true);

        // A missing extra defaults to 1; the type goes into every page request and is forwarded to
        // the create screen.
        redPackageType = getIntent().getIntExtra("PROMOTION_RED_PACKAGE_TYPE", 1);
        if(redPackageType == 2){
            setHeaderTitle(R.string.agree_red_package);
        }else{
            setHeaderTitle(R.string.follow_red_package);
        }

        // The shared header's right button is relabelled as the create action, which
        // btnActionHeaderRight0 handles.
        TextView rightButton = (TextView) findViewById(R.id.btn_header_right_0);
        rightButton.setText(R.string.create_red_package);
        rightButton.setTextColor(getResources().getColor(R.color.iOS7_d__district));

        // init must run before reload, since reload uses dataLoader and drawing goes into the
        // adapter that init creates.
        init();
        dataLoader.reload();
    }

    private void init() {
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        dataLoader = new RedPackageLoader();

        refreshLayout = (BGARefreshLayout) findViewById(R.id.refreshLayout_my_red_package_list);
        refreshLayout.setDelegate(this);
        // Pull-down refresh is off; paging goes through onBGARefreshLayoutBeginLoadingMore.
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setRefreshViewHolder(new PullRefreshViewHolder(this, true));

        recyclerView = (RecyclerView) findViewById(R.id.rv_my_red_package_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new RedPackageAdapter(getActivity(), recyclerView);
        adapter.setOnRVItemClickListener(this);
        adapter.setOnRVItemLongClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemChildLongClickListener(this);
        recyclerView.setAdapter(adapter);

        // Only the stub is found here; setEmptyVisible inflates it on first use.
        emptyViewStub = (ViewStub) findViewById(R.id.vs_amrpl_empty);

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        dataLoader.reload();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        // Returning true tells the layout that loading is under way; with nothing left, the footer
        // is stopped here and false is returned.
        if (dataLoader.hasMore()) {
            // 如果有下一页数据
            dataLoader.loadMore();
            // 开始加载下一页
            return true;
        } else {
            refreshLayout.endLoadingMore();
            return false;
        }
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View view, int position) {

    }

    @Override
    public boolean onItemChildLongClick(ViewGroup parent, View view, int position) {
        return false;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {

    }

    @Override
    public boolean onRVItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }

    public void btnActionHeaderRight0(View v) {
        // Request code 1 is the one onActivityResult checks for a finished create.
        MyRedPackageCreateActivity.start(this, redPackageType, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful create shows the success dialog and reloads both lists from their first
        // page.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            SuccessDialogFragment.newInstance(getString(R.string.red_package_create_success)).show(getSupportFragmentManager(), "SuccessDialogFragment");
            dataLoader.reload();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // This and the lifecycle overrides below only wrap the super call in the tracing agent's
        // hooks.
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

    /**
     * Owns both pagers and the items they load. loadedActiveId and loadedHistoryId are compared
     * with requestId before anything is drawn.
     */
    class RedPackageLoader {
        final MyRedPackageListActivity activity = MyRedPackageListActivity.this;
        /**
         * Client status 1 feeds activeItems and client status 2 feeds historyItems.
         */
        PageLoader activePager = new PageLoader(1);
        PageLoader historyPager = new PageLoader(2);

        int requestId;
        List<VoRedPackageItem> activeItems;
        List<VoRedPackageItem> historyItems;
        int loadedActiveId, loadedHistoryId;

        /**
         * Draws only when loadedActiveId and loadedHistoryId both equal requestId. Otherwise the list
         * is left as it is.
         */
        void refreshList() {
            if (requestId != loadedHistoryId || requestId != loadedActiveId)
                return;

            // Both the load-more footer and the refresh header are stopped, whichever action
            // started this round.
            refreshLayout.endLoadingMore();
            refreshLayout.endRefreshing();

            // While status-1 pages remain, only activeItems are shown and the empty view is not
            // touched. Example: once the status-1 cursor is -1, 25 active and 8 history items give
            // 33 rows and hide the empty view, while 0 and 0 show it.
            if (activePager.hasMore()) {
                adapter.setData(activeItems);
            } else {
                List<VoRedPackageItem> allList = new ArrayList<>();
                allList.addAll(activeItems);
                allList.addAll(historyItems);
                adapter.setData(allList);
                if (allList.size() > 0) {
                    setEmptyVisible(View.GONE);
                } else {
                    setEmptyVisible(View.VISIBLE);
                }
            }
        }

        public void reload() {
            // Incremented before the callbacks are built so they carry the new id; both pagers
            // then restart at their first page.
            requestId++;
            PageCallback activeCallback = new ActiveListCallback(this, requestId);
            PageCallback pendingCallback = new PendingListCallback(this, requestId);
            activePager.loadFirst(activeCallback);
            historyPager.loadFirst(pendingCallback);
        }

        /**
         * Active pages are exhausted before any pending page is fetched. If neither list has more,
         * only requestId changes.
         */
        public void loadMore() {
            requestId++;
            // Both callbacks are built even though at most one request is sent.
            PageCallback activeCallback = new MergedListCallback(this, requestId);
            PageCallback pendingCallback = new ListRefreshCallback(this, requestId);
            if (activePager.hasMore()) {
                activePager.loadNext(activeCallback);
            } else if (historyPager.hasMore()) {
                historyPager.loadNext(pendingCallback);
            }
        }

        public boolean hasMore() {
            // loadFirst resets both cursors to -1, so right after reload this returns false until
            // a response changes a cursor.
            return historyPager.hasMore() || activePager.hasMore();
        }
    }

    private void setEmptyVisible(int visibility){
        // A ViewStub can be inflated only once, so inflation, text and icon happen on the first
        // call and later calls reuse emptyView.
        if(emptyViewStub!=null&&emptyView == null){
            emptyView =(LinearLayout) emptyViewStub.inflate();
            TextView textView = (TextView)emptyView.findViewById(R.id.tv_le_empty);
            textView.setText(R.string.none_red_package_created);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.iv_service_empty_buy, 0, 0);
        }
        emptyView.setVisibility(visibility);
    }

    /**
     * Pages one client status; next holds the cursor for the following page, and -1 means there is
     * none.
     */
    class PageLoader {
        final MyRedPackageListActivity activity = MyRedPackageListActivity.this;
        int clientStatus;
        String next = "-1";

        public PageLoader(int clientStatus) {
            this.clientStatus = clientStatus;
        }

        public void loadFirst(PageCallback callback) {
            // The cursor is reset before the request, which is sent with an empty cursor;
            // FirstPageCallback wraps the caller's callback together with this pager.
            next = "-1";
            zhiyueModel.redPacketList(getActivity(), redPackageType, clientStatus, "", new FirstPageCallback(this, callback));
        }

        public void loadNext(PageCallback callback) {
            // Sends the current cursor without checking hasMore; loadMore makes that check first.
            zhiyueModel.redPacketList(getActivity(), redPackageType, clientStatus, next, new NextPageCallback(this, callback));
        }

        public boolean hasMore() {
            return !StringUtils.equals(next, "-1");
        }
    }

    /**
     * Base for page callbacks. It carries the requestId it was created with.
     */
    abstract class PageCallback {
        int clientRequestId;

        public PageCallback(int requestId) {
            this.clientRequestId = requestId;
        }

        public abstract void onLoaded(List<VoRedPackageItem> result);
    }
}
