/*
 * Shows a pull-to-refresh, paged list of articles waiting for the current user's reply within one
 * clip. Above the list is a header describing the warm user and their counts, and below it a
 * footer whose text appears only when there are no articles. onCreateContent wires the refresh
 * layout and the adapter with its header and footer, then requests the first page. Later pages
 * come from the BGARefreshLayout delegate callbacks, and both callbacks go through loadNextPage.
 * nextCursor is the shared paging state: it is reset to "0" on pull-down, and any negative value
 * stops further requests. Responses go to a WaitMeReplyCallback built with this activity, and the
 * holders' bind methods take the returned WaitMeReplyBvo.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.api.model.meta.WaitMeReplyBvo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.AppCountsManager;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.refresh.PullRefreshViewHolder;
import com.dormevio.zhiyue.android.view.navigation.ArticleNavigator;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * <br> ClassName:   HelpWaitMeReplyActivity
 * <br> Description: 等我帮TA项目回复列表
 */
@NBSInstrumented
public class HelpWaitMeReplyActivity extends ZhiyueSlideActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Intent extra key for the clip id, written by start and read back in onCreateContent.
     */
    private static String clipIdExtra = "CID";
    private ZhiyueModel zhiyueModel;
    private String clipId;
    /**
     * Parsed with Integer.parseInt before each request, so it must hold an integer string. "0"
     * asks for the first page, and a negative value means there are no more pages. It is
     * package-private so code elsewhere in the package can advance it.
     */
    String nextCursor = "0";//分页数据，从第几个开始获取
    /**
     * Sent with every request as the page size.
     */
    private int size = 20;//分页数据，每页多少条
    BGARefreshLayout refreshLayout;
    private RecyclerView replyRecyclerView;
    FeedAdapter feedAdapter;
    private ReplyItemHolder headerHolder;
    private FooterHolder footerHolder;
    private AppCountsManager appCountsManager;

    /**
     * Launches the list for one clip; the clip id travels as the CID extra.
     */
    public static void start(Context context, String clipId) {
        Intent intent = new Intent(context, HelpWaitMeReplyActivity.class);
        intent.putExtra(clipIdExtra, clipId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_help_wait_me_reply);
        initSlidingMenu(true);
        // Null when the activity was started without the extra, and then passed on as null to the
        // request and count update below.
        clipId = getIntent().getStringExtra(clipIdExtra);
        replyRecyclerView = (RecyclerView) findViewById(R.id.rv_ahwmr_list);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.bgarl_ahwmr_list);

        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(true);
        refreshLayout.setRefreshViewHolder(new PullRefreshViewHolder(this, true));
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        replyRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        feedAdapter = new FeedAdapter(replyRecyclerView);
        // Header and footer are added before the adapter is attached, and the RecyclerView
        // receives the header-and-footer wrapper adapter rather than feedAdapter itself.
        feedAdapter.addHeaderView(getHeaderHolder().getView());
        feedAdapter.addFooterView(getFooterHolder().getView());
        replyRecyclerView.addItemDecoration(new BGADrawableDivider(getActivity(), R.drawable.shape_line_main));//列表画分隔线
        replyRecyclerView.setAdapter(feedAdapter.getHeaderAndFooterAdapter());
        appCountsManager = zhiyueModel.getAppCountsManager();
        // The first page is requested immediately, with nextCursor still "0".
        loadNextPage();
        appCountsManager.updateClipCTimeQuestionFromCModify(zhiyueModel.getUserId(), this, clipId);

    }


    /**
     * Inflates the header once and caches it, so the view added to the adapter is the same one
     * later bind calls update.
     */
    final ReplyItemHolder getHeaderHolder() {
        if (headerHolder != null)
            return headerHolder;
        ViewGroup agreementLayout = (ViewGroup) View.inflate(this, R.layout.help_wait_me_reply_header_item, null);
        headerHolder = new ReplyItemHolder(agreementLayout);
        return headerHolder;
    }


    /**
     * Cached the same way as the header, so repeated calls return the view already in the adapter.
     */
    final FooterHolder getFooterHolder() {
        if (footerHolder != null)
            return footerHolder;
        ViewGroup agreementLayout = (ViewGroup) View.inflate(this, R.layout.help_wait_me_reply_footer_item, null);
        footerHolder = new FooterHolder(agreementLayout);
        return footerHolder;
    }


    class FooterHolder {
        ViewGroup rootView;
        TextView nameView;


        public FooterHolder(ViewGroup rootView) {
            this.rootView = rootView;
            nameView = (TextView) rootView.findViewById(R.id.tv_hwmrfi_name);
            // Forces the empty-state text to the full screen width in pixels, because the footer
            // is inflated without a parent layout.
            nameView.getLayoutParams().width = ZhiyueApplication.getInstance().getDisplayMetrics().widthPixels;
        }

        public ViewGroup getView() {
            return rootView;
        }

        /**
         * The empty-state text shows when the article list is null or empty and is hidden
         * otherwise.
         */
        void bind(WaitMeReplyBvo replyBvo) {
            if (replyBvo.getArticles() != null && replyBvo.getArticles().size() > 0) {
                nameView.setVisibility(View.GONE);
            } else {
                nameView.setVisibility(View.VISIBLE);
            }
        }


    }

    class ReplyItemHolder {
        /**
         * The enclosing activity, exposed so listeners built with this holder can reach it.
         */
        final HelpWaitMeReplyActivity activity = HelpWaitMeReplyActivity.this;
        ViewGroup rootView;
        ImageView avatarView;
        TextView nameView;
        TextView descView;
        TextView helpCountView;
        TextView agreeCountView;
        TextView waitCountView;
        View containerView;


        public ReplyItemHolder(ViewGroup rootView) {
            this.rootView = rootView;
            avatarView = (ImageView) rootView.findViewById(R.id.iv_hwmrhi_avatar);
            nameView = (TextView) rootView.findViewById(R.id.tv_hwmrhi_name);
            descView = (TextView) rootView.findViewById(R.id.tv_hwmrhi_description);
            helpCountView = (TextView) rootView.findViewById(R.id.tv_hwmrhi_help_count);
            agreeCountView = (TextView) rootView.findViewById(R.id.tv_hwmrhi_agree_count);
            waitCountView = (TextView) rootView.findViewById(R.id.tv_hwmrhi_wait_count);
            containerView = rootView.findViewById(R.id.rl_hwmrhi_container);
        }

        public ViewGroup getView() {
            return rootView;
        }

        /**
         * With no warm user the method returns before doing anything, so the header keeps whatever
         * it showed before and has no click listener.
         */
        void bind(WaitMeReplyBvo replyBvo) {
            if (replyBvo.getWarmUser() == null) {
                return;
            }
            containerView.setOnClickListener(new WaitMeUserClickListener(this, replyBvo));
            ImageLoader.getInstance().displayImageUrlWithOptions(replyBvo.getWarmUser().getAvatar(), avatarView, ImageLoader
                    .getAvatarIos7Options());
            nameView.setText(replyBvo.getWarmUser().getName());
            if (StringUtils.hasContent(replyBvo.getWarmUser().getSkillDesc())) {
                descView.setVisibility(View.VISIBLE);
                descView.setText(replyBvo.getWarmUser().getSkillDesc());
            } else {
                descView.setVisibility(View.GONE);
            }
            // Counts default to 0 when the help user or url data is missing. For example, a url
            // total of 3 shows the wait_count text with "3", while 0 shows wait_count_none.
            int helpCount = 0;
            int agreeCount = 0;
            int waitCount = 0;
            if (replyBvo.getWarmUser().getHelpUser() != null) {
                helpCount = replyBvo.getWarmUser().getHelpUser().getHelpCnt();
                agreeCount = replyBvo.getWarmUser().getHelpUser().getAgreedCnt();
            }
            if (replyBvo.getUrl() != null) {
                waitCount = replyBvo.getUrl().getTotal();
            }
            helpCountView.setText(String.format(getString(R.string.help_count), "" + helpCount));
            agreeCountView.setText(String.format(getString(R.string.agree_count), "" + agreeCount));
            if (waitCount > 0) {
                waitCountView.setText(String.format(getString(R.string.wait_count), "" + waitCount));
            } else {
                waitCountView.setText(R.string.wait_count_none);
            }
            // This view is looked up in the activity layout rather than in the header, and its
            // text and listener are reset on every bind.
            TextView repliedCountView = (TextView) findViewById(R.id.tv_ahwmr_replied_count);
            repliedCountView.setText(getString(R.string.replied_count));
            repliedCountView.setOnClickListener(new MyRepliedClickListener(this));
        }

    }


    /**
     * Binds each MixFeedItemBvo's article into the shared mutual-help item layout, which is the
     * only view type returned.
     */
    class FeedAdapter extends cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter<MixFeedItemBvo> {

        public FeedAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public int getItemViewType(int position) {
            return R.layout.layout_mutual_help_item;
        }

        @Override
        protected cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder createItemViewHolder(ViewGroup parent,
                int viewType) {
            return null;
        }

        @Override
        protected void fillData(cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper holder, int positionInItem, MixFeedItemBvo itemBvo) {
            VoArticleDetail feedItem = itemBvo.getArticle();
            // Items without an article are not bound at all.
            if (feedItem != null) {

                // A new ArticleNavigator is created on every bind and attached to the row's
                // convert view, with the three optional arguments left null.
                ArticleNavigator navigator = new ArticleNavigator(holder.getConvertView(), getActivity());
                navigator.bind(holder.getConvertView(), feedItem, null, null, null);
            }
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down restarts paging from the first page.
        nextCursor = "0";
        loadNextPage();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The return value tells the refresh layout whether a load actually started; it is false
        // once the cursor is negative.
        return loadNextPage();
    }


    private boolean loadNextPage() {
        //没有下一页数据时不请求后台接口
        if (Integer.parseInt(nextCursor) < 0) {
            return false;
        }
        zhiyueModel.helpUserWaitMeReply(this, nextCursor, size, new WaitMeReplyCallback(this));
        return true;
    }

    @Override
    public void initStatusBar() {
        // The status bar is styled only on devices that support dark status bar text; on other
        // devices it is left unchanged.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.bg_white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The NBS calls bracket each super lifecycle call so that the monitoring agent can time
        // it.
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
