/*
 * Lists the user's red packet transactions in one RecyclerView under two tabs, received and sent.
 * Pull-down refresh is disabled, so pages arrive only through the load-more callback. That
 * callback picks loadIncome or loadExpense by currentTab and calls ZhiyueModel.redPacketDetail
 * with the tab's own cursor, a page size of 20, and a type flag. Each tab has its own cursor, item
 * list and summary field. Tab changes arrive through RedPacketTabCallback, and each result
 * callback receives this activity.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.refresh.PullRefreshViewHolder;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;
import com.dormevio.zhiyue.android.view.activity.vip.account.meta.DealDetailItemMeta;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的红包
 */
@NBSInstrumented
public class MyRedPacketActivity extends ZhiyueSlideActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private RecyclerView recyclerView;
    BGARefreshLayout refreshLayout;
    TextView headerView;
    TextView emptyInView;
    /**
     * 0 selects the received tab; any other value makes load-more fetch sent records.
     */
    int currentTab = 0;
    SpannableStringBuilder incomeSummary;
    SpannableStringBuilder expenseSummary;
    /**
     * Each cursor starts at "0", which requests the first page. A negative value stops further
     * loading. Both are read with Integer.parseInt, so a non-numeric value throws
     * NumberFormatException.
     */
    String incomeCursor = "0";
    String expenseCursor = "0";
    DealDetailAdapter adapter;
    /**
     * Passed to the model as a string rather than a number.
     */
    private String pageSize = "20";
    List<DealDetailItemMeta> incomeItems = new ArrayList<>();
    List<DealDetailItemMeta> expenseItems = new ArrayList<>();
    private ZhiyueModel zhiyueModel;
    private NormalListTagView tagView;

    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, MyRedPacketActivity.class));
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        setContentView(R.layout.activity_my_red_packet);

        recyclerView = (RecyclerView) findViewById(R.id.rv_amrp_in);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.bgarl_amrp);
        refreshLayout.setDelegate(this);
        // Only load-more is enabled, which is why onBGARefreshLayoutBeginRefreshing is empty.
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setRefreshViewHolder(new PullRefreshViewHolder(this, true));
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DealDetailAdapter(recyclerView, R.layout.item_deal_detail);
        headerView = createHeaderView();
        // The header is added before the wrapper adapter is attached. Item 0 is therefore the
        // header, and transaction rows start at position 1.
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter.getHeaderAndFooterAdapter());

        emptyInView = (TextView) findViewById(R.id.tv_amrp_empty_in);


        tagView = (NormalListTagView) findViewById(R.id.nltv_amrp);
        tagView.setTextSize(17);
        // Tag ids 0 and 1 match the currentTab values tested in
        // onBGARefreshLayoutBeginLoadingMore.
        ArrayList<NormalListTagView.TagItem> tags = new ArrayList<>(2);
        tags.add(new NormalListTagView.TagItem(0, "我收到的"));
        tags.add(new NormalListTagView.TagItem(1, "我发出的"));

        // The callback is attached before setTags, so it is in place when tab 0 is selected as the
        // initial tab.
        tagView.setCallback(new RedPacketTabCallback(this));
        tagView.setTags(tags, 0);
        initSlidingMenu(true);

    }

    private TextView createHeaderView() {
        // Inflated without a parent, so full-width, wrap-height layout params are set explicitly
        // before the view joins the list.
        TextView result = (TextView) View.inflate(this, R.layout.item_rv_headview, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        result.setLayoutParams(params);
        return result;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    // Loads the next page of the selected tab: 0 is received, otherwise sent.
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true tells the refresh layout that a load began; false means there are no more
        // pages. For example, currentTab 1 with expenseCursor "-1" returns false without any
        // request.
        if (currentTab == 0) {
            return loadIncome();
        } else {
            return loadExpense();
        }
    }

    // A negative cursor means there is nothing more to load.
    final boolean loadIncome() {
        if (Integer.parseInt(incomeCursor) < 0)
            return false;
        // Type flag "1" requests received records; the callback is given this activity.
        zhiyueModel.redPacketDetail(this, incomeCursor, pageSize, "1", new RedPacketReceivedCallback(this));
        return true;
    }

    final boolean loadExpense() {
        if (Integer.parseInt(expenseCursor) < 0)
            return false;
        // Type flag "0" requests sent records, using the sent tab's own cursor.
        zhiyueModel.redPacketDetail(this, expenseCursor, pageSize, "0", new RedPacketSentCallback(this));
        return true;
    }

    /**
     * Binds each DealDetailItemMeta into item_deal_detail: trade name, formatted trade date, and
     * amount.
     */
    class DealDetailAdapter extends BGARecyclerViewAdapter<DealDetailItemMeta> {

        public DealDetailAdapter(RecyclerView recyclerView, int layoutResId) {
            super(recyclerView, layoutResId);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, DealDetailItemMeta model) {
            helper.getTextView(R.id.tv_idd_type).setText(model.getTradeName());
            helper.getTextView(R.id.tv_idd_time).setText(DateUtils.formatDate(model.getTradeDate()));
            // The amount is shown with the 元 suffix, so an amount of 5 displays as "5元".
            helper.getTextView(R.id.tv_idd_count).setText(model.getAmount() + "元");
            // The colour is set on every bind, so a recycled row always shows the same amount
            // colour.
            helper.getTextView(R.id.tv_idd_count).setTextColor(MyRedPacketActivity.this.getResources().getColor(R.color.iOS7_a));
        }

        @Override
        protected BGARecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return null;
        }
    }

    @Override
    public void initStatusBar() {
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.iOS7_h__district).statusBarDarkFont(true).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing brackets super.onCreate, which in turn builds the content.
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
