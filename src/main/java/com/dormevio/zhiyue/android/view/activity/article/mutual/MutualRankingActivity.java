/*
 * Shows the helper leaderboard for a clip with a week tab and an all-time tab, starting on the tab
 * given by RANKING_TYPE. onCreateContent saves the signed-in user's id and warm-user flag,
 * disables pull-down, and wires a BGARefreshLayout, a RecyclerView with HelpRankAdapter, and a
 * header holding the apply button and tab strip. Each tab keeps its own string offset, list and
 * has-rank flag. currentType picks which offset a load-more gesture tests and which type
 * loadRanking fetches, 20 rows at a time, through the model. bindHeaderData fills the totals and
 * the user's own row. onActivityResult hides the apply button once the user has become a helper.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGADrawableDivider;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.HelpUser;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.article.mutual.adapter.HelpRankAdapter;
import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualRankBeanData;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.dormevio.zhiyue.android.view.activity.vip.account.WhatICanDoActivity;
import com.dormevio.zhiyue.android.view.widget.HgImageView;
import com.dormevio.zhiyue.android.view.widget.VImageView;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MutualRankingActivity extends ZhiyueSlideActivity implements cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemChildTouchListener, cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private ZhiyueModel model;

    BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    HelpRankAdapter rankAdapter;

    /**
     * Start at "0" and must stay numeric, because load-more parses them; a negative value means
     * that tab has no further pages.
     */
    String weekOffset = "0";
    String totalOffset = "0";
    String weekType = "week";
    String allType = "all";
    /**
     * Starts as weekType; the load-more callback reads it to choose both the offset to test and
     * the type to request.
     */
    String currentType = weekType;

    // 周帮助人
    List<VoUserMe> weekRankList = new ArrayList<VoUserMe>();
    // 总帮助人
    List<VoUserMe> totalRankList = new ArrayList<VoUserMe>();

    private String userId;
    private String warmUserFlag;

    /**
     * Set to true by bindHeaderData when the reply carries a non-empty self list: hasWeekRank for
     * week data and hasTotalRank for all-time data.
     */
    boolean hasWeekRank;
    boolean hasTotalRank;

    /**
     * These ids serve as the RANKING_TYPE extra values, as the tab ids in setupTagView and as
     * rankingType values.
     */
    public static int rankingTypeAll = 1;
    public static int rankingTypeWeek = 0;

    private int rankingType = rankingTypeWeek;

    /**
     * No RANKING_TYPE extra is added, so the screen opens on the week tab.
     */
    public static void start(Context context_p, String clipId_p) {
        Intent mIntent_p = new Intent(context_p, MutualRankingActivity.class);
        mIntent_p.putExtra("CLIP_ID", clipId_p);
        context_p.startActivity(mIntent_p);
    }

    /**
     * 传入rankingTypeAll表示进来显示总榜
     */
    public static void startWithRankingType(Context context_p, String clipId_p, int rankingType_p) {
        Intent mIntent_p = new Intent(context_p, MutualRankingActivity.class);
        mIntent_p.putExtra("CLIP_ID", clipId_p);
        mIntent_p.putExtra("RANKING_TYPE", rankingType_p);
        context_p.startActivity(mIntent_p);
    }

    String clipId;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        model = ZhiyueApplication.getInstance().getZhiyueModel();
        setContentView(R.layout.activity_mutual_ranking_main);
        initSlidingMenu();
        this.slidingMenu.setTouchModeAbove(0);

        clipId = getIntent().getStringExtra("CLIP_ID");
        // Values above rankingTypeAll fall back to week; for example, 5 becomes 0. Values below 0,
        // such as -1, pass through unchanged.
        rankingType = getIntent().getIntExtra("RANKING_TYPE", rankingTypeWeek);
        if (rankingType > rankingTypeAll) {
            rankingType = rankingTypeWeek;
        }

        // The user id and warm-user flag are copied once here; later model changes reach
        // warmUserFlag only through onActivityResult.
        User user = ZhiyueApplication.getInstance().getZhiyueModel().getUser();
        userId = user.getId();
        warmUserFlag = user.getIsWarmUser();

        refreshLayout = (BGARefreshLayout) findViewById(R.id.bgarl_amrm);
        // With pull-down turned off, the layout is used only for load-more, and
        // onBGARefreshLayoutBeginRefreshing does nothing.
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new com.dormevio.zhiyue.android.view.activity.refresh.PullRefreshViewHolder(this, true));

        recyclerView = (RecyclerView) findViewById(R.id.rv_amrm);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new BGADrawableDivider(this, R.drawable.shape_line_main));
        rankAdapter = new HelpRankAdapter(recyclerView, R.layout.item_mutual_rank);
        rankAdapter.setOnRVItemChildTouchListener(this);
        rankAdapter.setOnRVItemClickListener(this);
        // The header must be added before the wrapper adapter is set on the RecyclerView.
        rankAdapter.addHeaderView(createHeaderView());
        // The adapter set here is the wrapper returned by getHeaderAndFooterAdapter(), which carries the header view.
        recyclerView.setAdapter(rankAdapter.getHeaderAndFooterAdapter());


        findViewById(R.id.iv_amw_back).setOnClickListener(new RankingCloseClickListener(this));
        ((TextView) findViewById(R.id.tv_amw_title)).setText("热心人榜单");
        findViewById(R.id.iv_hnw_title_right).setOnClickListener(new RankingSearchClickListener(this));
    }

    View headerView;

    //顶部View，包含申请按钮和榜单切换
    private View createHeaderView() {
        // The header is inflated only on the first call; a later call reuses it and runs the
        // apply-button and tab setup again.
        if (headerView == null) {
            headerView = View.inflate(this, R.layout.header_mutual_rank, null);
        }
        setupApplyButton();
        setupTagView();
        int mWidth = getResources().getDisplayMetrics().widthPixels;
        // Explicit screen-width params let the header span the full row width inside the list.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    /**
     * isRuntime true means week data: it sets hasWeekRank and the "本周" wording. False means
     * all-time data, with hasTotalRank and "累计". A null rankData leaves the header as it was. The
     * self row is shown only when the first self entry's user id equals the signed-in userId;
     * otherwise it is hidden.
     */
    void bindHeaderData(MutualRankBeanData rankData, boolean isRuntime) {
        if (null == rankData) {
            return;
        }
        ((TextView) headerView.findViewById(R.id.tv_hmr_number)).setText(rankData.getHelpCnt() + "名圈友已加入热心人");
        ((TextView) headerView.findViewById(R.id.tv_hmr_zan)).setText("共回答" + rankData.getReplyedCnt() + "个问题,得到" + rankData.getAgreedCnt() + "个赞");
        List<VoUserMe> selfRank = rankData.getSelf();
        if (selfRank != null && selfRank.size() > 0) {
            if (isRuntime) {
                hasWeekRank = true;
            } else {
                hasTotalRank = true;
            }
            VoUserMe userRank = selfRank.get(0);
            // 如果当前用户的id是自己，显示用户排名信息
            if (TextUtils.equals(userId, userRank.getUserId())) {
                headerView.findViewById(R.id.ll_gmr).setVisibility(View.VISIBLE);
                HelpUser user = userRank.getHelpUser();
                // Without a HelpUser the avatar, position and counts are left as they were, but
                // the name, V badge and crown are still filled in.
                if (user != null) {
                    ImageView avatar = (ImageView) headerView.findViewById(R.id.riv_imr);
                    String iconUrl = userRank.getAvatar();
                    // An empty avatar URL falls back to the bundled default avatar instead of a
                    // network load.
                    if (TextUtils.isEmpty(iconUrl)) {
                        avatar.setImageResource(R.drawable.default_avatar_ios7);
                    } else {
                        ImageLoader.getInstance().displayImageUrlExtraWide(iconUrl, avatar, null);
                    }
                    ((TextView) headerView.findViewById(R.id.tv_imr_id)).setText(String.valueOf(user.getPosition()));
                    ((TextView) headerView.findViewById(R.id.tv_imr_contribution_help)).setText((isRuntime ? "本周" : "累计") + "帮助了" + user.getHelpCnt() + "人");
                    ((TextView) headerView.findViewById(R.id.tv_imr_contribution_zab)).setText("得到" + user.getAgreedCnt() + "赞");
                }
                ((TextView) headerView.findViewById(R.id.tv_imr_name)).setText(userRank.getName());

                ((VImageView) headerView.findViewById(R.id.iv_hmr_vip_v)).setData(userRank.getvIcon(),userRank.getvLink());

                View whiteForHGView = headerView.findViewById(R.id.white_for_hg);
                HgImageView hgIconView = (HgImageView) headerView.findViewById(R.id.iv_hmr_hg);
                // The white spacer is shown only when a crown icon URL exists; setImage is called
                // in either case.
                whiteForHGView.setVisibility(TextUtils.isEmpty(userRank.getHgIcon()) ? View.GONE : View.VISIBLE);
                hgIconView.setImage(userRank.getHgIcon());
            } else {
                headerView.findViewById(R.id.ll_gmr).setVisibility(View.GONE);
            }
        } else {
            headerView.findViewById(R.id.ll_gmr).setVisibility(View.GONE);
        }
    }

    private NormalListTagView tagView;

    /**
     * Builds two tabs with ids 0 (week) and 1 (all-time) and preselects rankingType; tab switches
     * go to RankingTagSelectListener.
     */
    private void setupTagView() {
        tagView = (NormalListTagView) headerView.findViewById(R.id.nltv_hmr);
        tagView.setTextSize(16);
        ArrayList<NormalListTagView.TagItem> tags = new ArrayList<>(2);
        tags.add(new NormalListTagView.TagItem(rankingTypeWeek, "周榜"));
        tags.add(new NormalListTagView.TagItem(rankingTypeAll, "总榜"));
        tagView.setCallback(new RankingTagSelectListener(this));
        tagView.setTags(tags, rankingType);
    }

    private void setupApplyButton() {
        // Only the exact flag "1" hides the apply button; null or any other value shows it with
        // the rule-page click handler.
        if (StringUtils.equals(warmUserFlag, "1")) {
            headerView.findViewById(R.id.tv_gmr_apply).setVisibility(View.GONE);
        } else {
            headerView.findViewById(R.id.tv_gmr_apply).setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.tv_gmr_apply).setOnClickListener(new RankingRuleClickListener(this));
        }
    }

    /**
     * APPLY is expected to return RESULT_OK on success. WARM_CHECK is compared with a literal 1
     * instead.
     */
    static int REQUEST_CODE_APPLY = 1;
    static int REQUEST_CODE_WARM_CHECK = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //申请热心人
        if (requestCode == REQUEST_CODE_APPLY && resultCode == RESULT_OK) {
            // Apply succeeded: the local flag is set and the button is rebuilt, which hides it.
            warmUserFlag = "1";
            setupApplyButton();
        }
        else if (requestCode == REQUEST_CODE_WARM_CHECK && resultCode == 1) {
            // The flag is read again from the model user. If it is still not "1", the apply screen
            // opens with REQUEST_CODE_APPLY, so its RESULT_OK later lands in the first branch.
            String contractResult = ZhiyueApplication.getInstance().getZhiyueModel().getUser().getIsWarmUser();
            if (!TextUtils.equals(contractResult, "1")) {
                WhatICanDoActivity.launchWithUserDesc(getActivity(), REQUEST_CODE_APPLY, "");
            } else {
                warmUserFlag = "1";
                setupApplyButton();
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A negative offset on the current tab ends loading (endLoadingMore()) and returns false. Offsets must
        // be numeric strings, or parseInt throws.
        if (currentType.equals(weekType)) {
            if (Integer.parseInt(weekOffset) < 0) {
                refreshLayout.endLoadingMore();
                return false;
            }
        } else {
            if (Integer.parseInt(totalOffset) < 0) {
                refreshLayout.endLoadingMore();
                return false;
            }
        }
        loadRanking(currentType);
        return true;
    }

    // 刷新榜单
    final void refreshRanking(final String type) {
        // A refresh sends the tab's current offset with page size "20", and RankRefreshCallback
        // gets the type so it can update that tab.
        final String offset = type.equals(weekType) ? weekOffset : totalOffset;
        model.helpUserRank(this, offset, "20", type, userId,new RankRefreshCallback(MutualRankingActivity.this, type));
    }

    //上拉加载
    private void loadRanking(final String type) {
        final String offset = type.equals(weekType) ? weekOffset : totalOffset;
        // Identical request to refreshRanking except for the callback, RankLoadMoreCallback, which
        // handles the reply as an appended page.
        model.helpUserRank(this, offset, "20", type, userId, new RankLoadMoreCallback(MutualRankingActivity.this, type));
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        List<VoUserMe> data = rankAdapter.getData();
        if (data != null) {
            // The click position indexes the adapter's data list directly, and a null entry is
            // ignored.
            VoUserMe user = data.get(position);
            if (user != null) {
                ExpertNavigator.openHomePage(MutualRankingActivity.this, user.getUserId(), false, new ArticleNavParams());
            }
        }
    }

    @Override
    public void initStatusBar() {
        // Unlike MutualActivity, this screen applies its colour and dark icons without checking
        // for dark-font support.
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.mutual_ranking_bg).statusBarDarkFont(true).init();
    }

    @Override
    public boolean onRvItemChildTouch(cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder helper, View childView, MotionEvent event) {
        // Returning false leaves child touches unconsumed, so normal click and scroll handling
        // continues.
        return false;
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
