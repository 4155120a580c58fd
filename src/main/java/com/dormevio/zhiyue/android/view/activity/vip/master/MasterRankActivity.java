/*
 * Shows a paged weekly talent ranking for one type. onCreateContent reads type, lastWeek and
 * userId from the intent, builds the list, and calls loadRankData, which fetches the first page
 * through MasterRankCallback. More pages come from onBGARefreshLayoutBeginLoadingMore through
 * MasterRankLoadMoreCallback until pageCursor is "-1". When lastWeek is "0", a header holding the
 * viewer's own rank is added and showRankData fills it. Fields such as list, shareData, agreeKey
 * and self are not assigned in this class. They are package-private and shared with the listeners
 * and callbacks that receive this activity.
 */
package com.dormevio.zhiyue.android.view.activity.vip.master;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.master.MasterRankData;
import com.dormevio.zhiyue.android.model.meta.user.master.MasterRankDataShare;
import com.dormevio.zhiyue.android.model.meta.user.master.MasterRankUserBean;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.dormevio.zhiyue.android.view.activity.refresh.PullRefreshViewHolder;
import com.dormevio.zhiyue.android.view.activity.vip.master.adapter.MasterRankAdapter;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

/**
 * 排行榜
 */
@NBSInstrumented
public class MasterRankActivity extends ZhiyueSlideActivity implements cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener, cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Set to white in the no-header mode. onResume reads its color to choose the status bar style.
     */
    View headBackground;
    private TextView effectText;
    private TextView name;
    private TextView rankText;
    private RoundImageView selfPortrait;
    private RoundImageView talentPortrait;
    private TextView rankCountText;
    private TextView lastWeekText;
    private TextView descView;
    TextView tvTitle;

    // type : 1（互动达人），2（生产达人），，3（分享达人）
    String type = "1";
    /**
     * Sent with every talentRank call. "0" switches on the header, the wrapped adapter and the
     * scroll listener.
     */
    String lastWeek;
    /**
     * Page size, sent as a string with every request.
     */
    private String pageSize = "20";
    /**
     * Set to "0" by loadRankData for the first page. The value "-1" makes load-more stop without a
     * request.
     */
    String pageCursor;
    private String userId;

    /**
     * The literal extra keys here must match the ones onCreateContent reads.
     */
    public static final void start(Context context, String type, String lastWeek, String userId) {
        Intent intent = new Intent(context, MasterRankActivity.class);
        intent.putExtra("lastWeek", lastWeek);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    ZhiyueModel zhiyueModel;
    MasterRankAdapter rankAdapter;
    BGARefreshLayout refreshLayout;
    RecyclerView recyclerView;
    View headerView;
    TextView loveCountText;
    int selfPosition;
    int headHeight;
    int titleHeight;
    int scrollY = 0;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_master_rank);
        initSlidingMenu();
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();

        Intent intent = getIntent();
        lastWeek = intent.getStringExtra("lastWeek");
        type = intent.getStringExtra("type");
        userId = intent.getStringExtra("userId");

        headBackground = findViewById(R.id.ll_amr_head_bg);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Converts 80 dp and 50 dp to pixels. At density 2.0 this gives 160 and 100, and at 3.0 it
        // gives 240 and 150.
        headHeight = (int) (80 * displayMetrics.density);
        titleHeight = (int) (50 * displayMetrics.density);
        tvTitle = (TextView) findViewById(R.id.tv_amr_title);
        findViewById(R.id.iv_amr_back).setOnClickListener(new MasterRankBackListener(this));
        findViewById(R.id.iv_amr_share).setOnClickListener(new MasterRankShareListener(this));

        refreshLayout = (BGARefreshLayout) findViewById(R.id.bgarl_amr);
        // Pull-down refresh is off, so the only delegate callback that does work is load-more at
        // the bottom.
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new PullRefreshViewHolder(this, true));

        recyclerView = findViewById(R.id.rv_amr);
        recyclerView.addItemDecoration(new BGADrawableDivider(this, R.drawable.shape_line_main));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        rankAdapter = new MasterRankAdapter(recyclerView, R.layout.layout_master_rank);
        // The adapter receives the type before any rows arrive.
        rankAdapter.setType(type);
        rankAdapter.setOnRVItemClickListener(this);
        rankAdapter.setOnItemChildClickListener(this);
        // Header mode needs the header/footer wrapper adapter so the header can sit above the
        // rows. The other mode uses the plain adapter, sets a light status bar and gives the head
        // a white background.
        if ("0".equals(lastWeek)) {
            rankAdapter.addHeaderView(getHeaderView());
            recyclerView.setAdapter(rankAdapter.getHeaderAndFooterAdapter());
            recyclerView.addOnScrollListener(new MasterRankScrollListener(this));
        } else {
            setLightStatusBar();
            headBackground.setBackgroundColor(Color.WHITE);
            recyclerView.setAdapter(rankAdapter);
        }
        // Runs last, so the adapter and, in header mode, the header views exist before any
        // response is handled.
        loadRankData();

    }

    /**
     * Inflates the header once and caches the views that showRankData writes into. Those views
     * exist only after this has run, which means only in the lastWeek "0" mode.
     */
    private View getHeaderView() {
        if (headerView == null) {
            headerView = View.inflate(this, R.layout.layout_master_rank_header, null);
            talentPortrait = (RoundImageView) headerView.findViewById(R.id.riv_lmrh_portrait);
            selfPortrait = (RoundImageView) headerView.findViewById(R.id.riv_lmrh_self_portrait);

            descView = (TextView) headerView.findViewById(R.id.tv_lmrh_desc);
            lastWeekText = (TextView) headerView.findViewById(R.id.tv_lmrh_last);
            rankCountText = (TextView) headerView.findViewById(R.id.tv_lmrh_rank_count);

            name = (TextView) headerView.findViewById(R.id.tv_lmrh_name);
            rankText = (TextView) headerView.findViewById(R.id.tv_lmrh_rank);
            effectText = (TextView) headerView.findViewById(R.id.tv_lmrh_effect_header);
            loveCountText = (TextView) headerView.findViewById(R.id.tv_lmrh_love_count);

            headerView.findViewById(R.id.ll_lmrh_self).setOnClickListener(new MasterRankSelfClickListener(this));
        }
        return headerView;
    }

    private void loadRankData() {
        // Resets the cursor so this call always asks for the first page. Appending "" to a String
        // does not change its text.
        pageCursor = "0";
        zhiyueModel.talentRank(this, type, lastWeek, pageCursor + "", pageSize, userId, new MasterRankCallback(this));
    }

    MasterRankDataShare shareData;
    String agreeKey;
    MasterRankUserBean self, cachedSelfBean;
    List<MasterRankUserBean> list;

    /**
     * Fills the header from one rank response: portraits, description, both titles, the count of
     * ranked talents, the viewer's name, position and score, and the agree count with its icon and
     * click listener.
     */
    final void showRankData(MasterRankData rankData) {
        ImageLoader.getInstance().displayImageUrlCompact(rankData.getTalentIcon(), talentPortrait);
        ImageLoader.getInstance().displayImageUrlCompact(rankData.getSelf().getAvatar(), selfPortrait);
        descView.setText(rankData.getDesc());

        StringBuilder builder = new StringBuilder();
        builder.append("上周");
        // The type adds a middle word to the title. For example, type "2" gives "上周生产达人排行榜". An
        // unknown type adds nothing and gives "上周达人排行榜".
        if ("1".equals(type)) {
            builder.append("互动");
        } else if ("2".equals(type)) {
            builder.append("生产");
        } else if ("3".equals(type)) {
            builder.append("分享");
        }
        builder.append("达人排行榜");
        String lastWeek = builder.toString();

        lastWeekText.setText(lastWeek);
        // Replaces the first character in the same builder, so "上周生产达人排行榜" becomes "本周生产达人排行榜" for
        // the title bar. This must run after lastWeekText has its text, because the builder is
        // changed in place.
        lastWeek = builder.replace(0, 1, "本").toString();
        tvTitle.setText(lastWeek);
        rankCountText.setText(rankData.getLastWeekTalentCount() + "个达人上榜");
        name.setText(rankData.getSelf().getName());

        rankText.setText("排名 " + rankData.getSelf().getwPosition());// 排名 156

        String effect;
        // Score label by type: "1" gives 活跃度, "3" gives 魅力值, and every other value, including "2",
        // gives 影响力.
        if ("1".equals(type)) {
            effect = "活跃度 ";
        } else if ("3".equals(type)) {
            effect = "魅力值 ";
        } else {
            effect = "影响力 ";
        }
        effectText.setText(effect + rankData.getSelf().getScore());

        // The agree count arrives as a string and is parsed here. A value that is not numeric
        // throws NumberFormatException. Counts above 999 are shortened: 1000 shows "1k+", while
        // 999 shows "999".
        int count = Integer.parseInt(rankData.getSelf().getAgreedCnt());
        if (count > 999) {
            loveCountText.setText("1k+");
        } else {
            loveCountText.setText(String.valueOf(count));
        }
        int iconID;
        // "1" means the viewer has already agreed, which shows the filled heart. Any other value
        // shows the empty one.
        if ("1".equals(rankData.getSelf().getAgreed())) {
            iconID = R.drawable.icon_master_rank_love_click;
        } else {
            iconID = R.drawable.icon_master_rank_love_unclick;
        }
        loveCountText.setCompoundDrawablesWithIntrinsicBounds(0, iconID, 0, 0);

        // A new listener is attached on every call, bound to this response's data.
        loveCountText.setOnClickListener(new MasterRankLoveClickListener(this, rankData));

    }

    /**
     * Empty because pull-down refresh is disabled in onCreateContent.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When the cursor is "-1", the loading indicator is closed at once and false is returned.
        // Otherwise a request goes out with the current cursor, the layout is handed to the
        // callback, and true is returned.
        if (pageCursor.equals("-1")) {
            //已经加载完了所有的数据,不再请求网络数据
            refreshLayout.endLoadingMore();
            return false;
        }
        zhiyueModel.talentRank(this, type, lastWeek, pageCursor + "", pageSize, userId, new MasterRankLoadMoreCallback(this, refreshLayout));
        return true;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Position indexes list directly. Tapping a user opens that user's home page with their
        // id, avatar and name.
        if (list != null) {
            MasterRankUserBean userBean = list.get(position);
            if (userBean != null) {
                ArticleNavParams navParams = new ArticleNavParams(userBean.getUserId());
                ExpertNavigator.openHomePageWithInfo(this, userBean.getUserId(), userBean.getAvatar(), userBean.getName(), false, navParams);
            }
        }
    }

    /**
     * Returns the cached bean after the first match. Otherwise it scans list for the entry whose
     * user id equals self's id. It needs list and self to be non-null, and it returns null when
     * nothing matches. Once a bean is cached, later calls return it even if list has changed.
     */
    final MasterRankUserBean findSelfBean(String id) {
        if (cachedSelfBean != null) {
            return cachedSelfBean;
        }
        for (int i = 0; i < list.size(); i++) {
            MasterRankUserBean userBean = list.get(i);
            if (userBean != null && userBean.getUserId().equals(self.getUserId())) {
                cachedSelfBean = userBean;
                return cachedSelfBean;
            }
        }
        return null;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        if (list != null) {
            MasterRankUserBean userBean = list.get(position);
            if (userBean != null) {
                String agreed = userBean.getAgreed();
                // The tapped child is made unclickable before the request so repeated taps cannot
                // send duplicate agree calls. The callback receives the view, the bean and the
                // agreed value captured before the request.
                childView.setClickable(false);
                zhiyueModel.talentAgree(this, userBean.getUserId(), agreeKey, type, new MasterRankAgreeCallback(this, childView, userBean, agreed));
            }
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Chooses the status bar style from the head background. The iOS7_h__district color gets
        // the light bar, and any other color gets the ranking color. The cast assumes the
        // background is a plain ColorDrawable.
        int color = ((ColorDrawable) headBackground.getBackground()).getColor();
        if (color == getResources().getColor(R.color.iOS7_h__district)) {
            setLightStatusBar();
        } else {
            initStatusBar();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }


    @Override
    public void initStatusBar() {
        // The bar is created on first use and reset before each style, so a style applied earlier
        // does not carry over.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset().statusBarColor(R.color.mutual_ranking_bg).statusBarDarkFont(true).init();
    }

    public void setLightStatusBar() {
        // On devices that cannot show dark status-bar text, the bar is left as it is.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.reset().statusBarColor(R.color.iOS7_h__district).statusBarDarkFont(true).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace starts before super.onCreate and the end mark comes after it, so the span
        // covers all of creation.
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
