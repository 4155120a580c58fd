/*
 * Shows a paged list of trade records with a total line, a header filter entry and a grid of
 * filter options. onCreateContent sets the title, builds a load-more-only refresh layout and a
 * DealDetailAdapter, then calls loadMore to fetch the first page; the refresh layout's load-more
 * callback also goes through loadMore for later pages. loadMore asks the model's tradeDetail for
 * the page at next, with pageSize and tradeType, and hands the result to a DealDetailLoadCallback
 * bound to this activity. Tapping a record opens RemainingDetailActivity with that record
 * attached, and the back key first closes the filter panel if it is showing.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.vip.account.adapter.DealDetailAdapter;
import com.dormevio.zhiyue.android.view.activity.vip.account.meta.DealDetailItemMeta;
import com.dormevio.zhiyue.android.view.activity.vip.account.meta.KeyValuesMeta;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;
import java.util.Map;

@NBSInstrumented
public class DealDetailActivity extends ZhiyueSlideActivity implements cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    private RecyclerView recyclerView;
    DealDetailAdapter adapter;
    BGARefreshLayout refreshLayout;
    TextView totalText;
    /**
     * Read once in onCreateContent so every loadMore call reuses the same model reference.
     */
    ZhiyueModel model;
    /**
     * Paging cursor for tradeDetail; starting at "0" lets the first loadMore pass its negative
     * check.
     */
    String next = "0";
    String pageSize = "20";
    /**
     * Trade type filter sent with every page request, starting at "0".
     */
    String tradeType = "0";
    Map<String, String> mMap;
    /**
     * Filter options keyed by position as decimal strings; GridAdapter takes its count and labels
     * from here and shows no cells while this is null or empty.
     */
    Map<String, KeyValuesMeta> keyValues;
    /**
     * onBackPressed accepts null here and then falls through to the normal back behaviour.
     */
    View filterPanel;
    GridAdapter gridAdapter;
    TextView headerAllText;
    /**
     * Both this and checkedView are set to the grid cell for position 0 each time getView builds
     * that cell.
     */
    private View selectedView;
    View checkedView;

    public static void start(Context context) {
        Intent intent = new Intent(context, DealDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_deal_detail);
        initSlidingMenu();
        TextView titleText = (TextView) findViewById(R.id.header_title);
        titleText.setText("交易明细");
        headerAllText = (TextView) findViewById(R.id.header_all);
        headerAllText.setOnClickListener(new DealDetailHeaderListener(this));
        model = ZhiyueApplication.getInstance().getZhiyueModel();
        refreshLayout = (BGARefreshLayout) findViewById(R.id.bgarl_deal);
        refreshLayout.setDelegate(this);
        // The true argument to the normal refresh view holder turns on its load-more footer, the
        // only refresh mode this screen uses.
        refreshLayout.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(DealDetailActivity.this, true));
        // Pull-down is disabled, which is why onBGARefreshLayoutBeginRefreshing is left empty.
        refreshLayout.setPullDownRefreshEnable(false);
        recyclerView = (RecyclerView) findViewById(R.id.rv_add);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DealDetailAdapter(recyclerView, R.layout.item_deal_detail);
        adapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(adapter);
        totalText = (TextView) findViewById(R.id.tv_add_total);
        // The first page goes through the same path as later pages, so the cursor check also
        // guards the initial request.
        loadMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The boolean from loadMore tells the refresh layout whether a load is now running.
        return loadMore();
    }

    /**
     * Reads the record from the adapter's current data by position; the size check skips positions
     * past the end, such as position 5 when only 5 records exist. RemainingDetailActivity must
     * read the record under the same extra key used here.
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        if (adapter != null) {
            List<DealDetailItemMeta> dealDetailItems = adapter.getData();
            if (dealDetailItems != null && dealDetailItems.size() > position) {
                DealDetailItemMeta item = dealDetailItems.get(position);
                if (item != null) {
                    Intent intent = new Intent(this, RemainingDetailActivity.class);
                    intent.putExtra("account_red_history_item", item);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Returns true when a request was sent, so the load-more indicator keeps running. With next
     * equal to "-1" it ends loading and returns false; with next equal to "0" it requests the
     * first page with the current pageSize and tradeType.
     */
    final boolean loadMore() {
        // A negative cursor means there are no more pages
        if (Integer.parseInt(next) < 0) {
            refreshLayout.endLoadingMore();
            return false;
        } else {
            model.tradeDetail(DealDetailActivity.this, next, pageSize, tradeType, new DealDetailLoadCallback(this));
            return true;
        }
    }

    /**
     * Does nothing on devices where the bar library reports no dark-font support; otherwise it
     * paints a white status bar with dark icons. onBackPressed calls it again after closing the
     * filter panel so the bar returns to this look.
     */
    @Override
    public void initStatusBar() {
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.bg_white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onBackPressed() {
        // While the filter panel is open, back only hides it and leaves the screen open.
        if (filterPanel != null && filterPanel.getVisibility() == View.VISIBLE) {
            filterPanel.setVisibility(View.GONE);
            initStatusBar();
        } else {
            super.onBackPressed();
        }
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

    /**
     * Supplies the filter grid cells, with its count following keyValues; getItem and getItemId
     * return fixed placeholders.
     */
    class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (keyValues != null && !keyValues.isEmpty()) {
                return keyValues.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh cell is inflated on every call, and the layout's root must be a TextView for
            // the cast below.
            convertView = View.inflate(DealDetailActivity.this, R.layout.item_gridview_deal_detail, null);
            TextView textView = (TextView) convertView;
            // The label is looked up under the position's decimal string, so position 2 reads key
            // "2"; keys must run from "0" to count minus one.
            textView.setText(keyValues.get(String.valueOf(position)).getValue());
            // Position 0 becomes the current choice: it is stored as both the selected and the
            // checked view and drawn activated.
            if (position == 0) {
                selectedView = textView;
                checkedView = selectedView;
                textView.setActivated(true);
            }
            // The position is kept as the view's tag, and each cell gets its own
            // GridItemClickListener built with this adapter.
            convertView.setTag(position);
            convertView.setOnClickListener(new GridItemClickListener(this));
            return convertView;
        }
    }
}
