/*
 * Lists the help posts the current user has replied to, paged through a cursor, with pull-down
 * refresh. onCreateContent wires a BGARefreshLayout whose delegate is this activity, a vertical
 * RecyclerView with dividers, and a ReplyAdapter whose header-and-footer wrapper carries the
 * lazily built FooterHolder view, then sends the first request. Both refresh and load-more go
 * through loadReplies, which asks the model for size items from nextCursor and passes the results
 * to a MyRepliedResponseCallback; refresh first resets the cursor to "0". onCreate itself only
 * adds tracing hooks around the superclass call.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGADrawableDivider;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.api.model.meta.WaitMeReplyBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.refresh.PullRefreshViewHolder;
import com.dormevio.zhiyue.android.view.navigation.ArticleNavigator;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class HelpMyRepliedActivity extends ZhiyueSlideActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private RecyclerView recyclerView;
    private ZhiyueModel zhiyueModel;
    /**
     * Number of items asked for in every request.
     */
    private int size = 20;
    /**
     * Held as a decimal string because loadReplies parses it with Integer.parseInt; "0" is the
     * start value that a refresh restores.
     */
    String nextCursor = "0";
    private FooterHolder footer;
    ReplyAdapter adapter;
    BGARefreshLayout refreshLayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HelpMyRepliedActivity.class));
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_help_my_reply);
        initSlidingMenu(true);
        recyclerView = findViewById(R.id.rv_ahwmr_list);
        refreshLayout = findViewById(R.id.bgarl_ahwmr_list);
        // Making this activity the delegate routes pull-down refresh and load-more gestures to the
        // two callbacks below.
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        refreshLayout.setRefreshViewHolder(new PullRefreshViewHolder(this, true));
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ReplyAdapter(recyclerView);
        // The footer holder's view is added as a header view, so it sits above the reply rows;
        // getFooter builds it once and reuses it.
        adapter.addHeaderView(getFooter().getRootView());
        recyclerView.addItemDecoration(new BGADrawableDivider(getActivity(), R.drawable.shape_line_main));
        // The RecyclerView gets the wrapper adapter because only the wrapper renders the added
        // header view.
        recyclerView.setAdapter(adapter.getHeaderAndFooterAdapter());
        loadReplies();
    }

    /**
     * Resetting to "0" before loading makes a pull-down always start from the first page, even
     * after the cursor has gone negative.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        nextCursor = "0";
        loadReplies();
    }

    /**
     * Returning false tells the refresh layout that no load-more started, which is the case once
     * the cursor is negative.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return loadReplies();
    }

    /**
     * Example: with nextCursor "20" the parsed 20 is not negative, so a request for 20 more items
     * is sent and true is returned; with "-1" it returns false at once and sends nothing.
     */
    private boolean loadReplies() {
        // a negative cursor means there is nothing more to load
        if (Integer.parseInt(nextCursor) < 0) {
            return false;
        }
        zhiyueModel.helpUserMyReply(this, nextCursor, size, new MyRepliedResponseCallback(this));
        return true;
    }

    /**
     * Wraps the extra row that shows the empty-state message; bind sets its visibility from a
     * WaitMeReplyBvo.
     */
    class FooterHolder {
        ViewGroup rootView;

        public ViewGroup getRootView() {
            return rootView;
        }

        public FooterHolder(ViewGroup view) {
            rootView = view;
            emptyView = rootView.findViewById(R.id.tv_hwmrfi_name);
            // Stretches the message view to the full screen width in pixels, for example 1080 on a
            // 1080-pixel-wide display.
            ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
            int width = ZhiyueApplication.getInstance().getDisplayMetrics().widthPixels;
            layoutParams.width = width;
        }

        TextView emptyView;

        void bind(WaitMeReplyBvo data) {
            // The message is hidden when the response holds at least one article; a null or empty
            // article list shows the none_helped text instead.
            if (data.getArticles() != null && data.getArticles().size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setText(R.string.none_helped);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the holder on the first call and returns that same instance afterwards, so the view
     * added in onCreateContent is the one later bound.
     */
    final FooterHolder getFooter() {
        if (footer != null) {
            return footer;
        }
        ViewGroup viewGroup = (ViewGroup) View.inflate(this, R.layout.help_wait_me_reply_footer_item, null);
        footer = new FooterHolder(viewGroup);
        return footer;
    }

    class ReplyAdapter extends cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter<MixFeedItemBvo> {

        public ReplyAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        /**
         * Every row shares a single view type, which is the id of the item layout.
         */
        @Override
        public int getItemViewType(int position) {
            return R.layout.layout_mutual_help_item;
        }

        /**
         * Rows whose item has no article are left as they are; otherwise an ArticleNavigator binds
         * the article onto the row's view.
         */
        @Override
        protected void fillData(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper helper, int position, MixFeedItemBvo item) {
            final VoArticleDetail articleDetail = item.getArticle();
            if (articleDetail != null) {
                new ArticleNavigator(helper.getConvertView(), getActivity()).bind(helper.getConvertView(), articleDetail, null, null, null);
            }
        }

        @Override
        protected cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder createItemViewHolder(ViewGroup parent,
                int viewType) {
            return null;
        }
    }

    /**
     * Only where dark status-bar icons are supported is the bar made white with dark icons.
     */
    @Override
    public void initStatusBar() {
        if (!ImmersionBar.isSupportStatusBarDarkFont()) return;
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.bg_white)
                .statusBarDarkFont(true).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle override brackets the superclass call with the tracing agent's begin and end
     * hooks; onStop only reports the stop.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
