/*
 * Shows one tabloid issue as a list, fetched by the id that start() puts in the intent.
 * onCreateContent builds the views in initView, sets the pixel bounds used for the header, then
 * requests the detail through TabloidDataCallback. Earlier issues load from the footer button or
 * from load-more at the bottom, through TabloidEarlierDataCallback, as long as next is not -1.
 * Touch and scroll listeners move the floating jump button through moveHeader and
 * updateHeaderLayout, which keep its top between layoutBottom and maxLayoutTop. A comment input
 * bar is closed on back and on finish, and receives the results of requests 501 and 502.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmoticonInputHelper;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmotionInputFragment;
import com.dormevio.zhiyue.android.utils.emoticon.meta.Emoticon;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidBean;
import com.dormevio.zhiyue.android.view.activity.refresh.PullRefreshViewHolder;
import com.dormevio.zhiyue.android.view.widget.CuttInputView;
import com.dormevio.zhiyue.android.view.widget.InputBarController;
import com.dormevio.zhiyue.android.view.widget.JoinUsersAvatarLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class TabloidListActivity extends FrameActivity implements cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener, cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildLongClickListener, cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener, cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemLongClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, EmotionInputFragment.EmotionInputListener, EmoticonTextEdit.BackListener, InputBarController.OnInputActionListener {
    TextView headerTitleText;
    RelativeLayout headerLayout;
    Drawable headerBackground;
    /**
     * Set to 105dp in onCreateContent, after initView has run.
     */
    int headerHeight;
    ImageButton backButton;
    LinearLayout finishButton;
    TextView backText;
    /**
     * Used as the header background's alpha each time onResume runs; it starts at 0.
     */
    int headerAlpha;
    long tabloidId;
    /**
     * -1 means there is no earlier issue. Load-more and loadMoreTabloid both check for it before
     * they fetch.
     */
    long next;
    RecyclerView articleList;
    /**
     * With layoutRight and layoutTop, this is the box handed to jumpButton.layout(). layoutOffset
     * is the box's bottom: layoutTop plus the button height.
     */
    int layoutLeft;
    int layoutRight;
    int layoutTop;
    int layoutBottom;
    int layoutOffset;
    /**
     * layoutBottom (11dp) is the lowest top the jump button may take and maxLayoutTop (95dp) the
     * highest.
     */
    int minLayoutTop;
    int maxLayoutTop;
    BGARefreshLayout refreshLayout;
    View footerView;
    TextView agreeCountText;
    TextView dateText;
    TextView paperTitleText;
    TextView joinCountText;
    JoinUsersAvatarLayout avatarsLayout;
    LoadFailedView articleFailedHolder;
    TabloidItemAdapter commentAdapter;
    TopLayoutManager layoutManager;
    TabloidBean tabloidBean;
    LinearLayout collapsedLayout;
    TranslateImgView jumpButton;
    InputBarController commentInput;
    boolean loadingMore = false;
    /**
     * 127dp minus 44dp, with each value converted to pixels on its own.
     */
    int scrollRange;

    /**
     * TABLOID_FROM controls whether the jump button shows, and initView treats a missing value as
     * true.
     */
    public static void start(Activity activity, long tabloidId, String tabloidTitle, boolean isFromIndex) {
        Intent intent = new Intent(activity, TabloidListActivity.class);
        intent.putExtra("TABLOID_ID", tabloidId);
        intent.putExtra("TABLOID_TITLE", tabloidTitle);
        intent.putExtra("TABLOID_FROM", isFromIndex);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // The content view must be set before initView, because initView finds every view by id.
        this.setContentView(R.layout.activity_paper_list);
        super.setFrameOption(false);
        this.initView();
        this.headerHeight = DisplayUtils.dp2px(this.getActivity(), 105.0F);
        // A missing id becomes 0, and that 0 is still sent to loadTabloid.
        this.tabloidId = this.getIntent().getLongExtra("TABLOID_ID", 0L);
        this.layoutBottom = DisplayUtils.dp2px(this.getActivity(), 11.0F);
        this.maxLayoutTop = DisplayUtils.dp2px(this.getActivity(), 95.0F);
        this.loadTabloid(this.tabloidId);
    }

    final void loadTabloid(long tabloidId) {
        // The id is sent as its decimal string.
        ZhiyueApplication.getInstance().getZhiyueModel().getTabloidDetail(String.valueOf(tabloidId), new TabloidDataCallback(this));
    }

    /**
     * The argument is the id to fetch; load-more passes next. If next is -1 the fetch is skipped
     * and a notice is shown.
     */
    final void loadMoreTabloid(long tabloid) {
        if (this.next != -1L) {
            ZhiyueApplication.getInstance().getZhiyueModel().getTabloidDetail(String.valueOf(tabloid), new TabloidEarlierDataCallback(this));
        } else {
            this.notice("数据错误");
        }

    }

    /**
     * Builds a footer that fills the width, is 90dp high, and whose button loads the next page.
     * The view is also kept in footerView.
     */
    final View createFooterView() {
        this.footerView = this.getLayoutInflater().inflate(R.layout.item_footer_rv_paper_list, (ViewGroup) null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dp2px(this.getActivity(), 90.0F));
        this.footerView.setLayoutParams(layoutParams);
        this.footerView.findViewById(R.id.btn_load_early).setOnClickListener(new NextPageClickListener(this));
        return this.footerView;
    }

    /**
     * Takes characters 4 and 5 as the month and everything from index 6 on as the day. A string
     * shorter than 6 characters throws StringIndexOutOfBoundsException.
     */
    final String formatMonthDay(String date) {
        return date.substring(4, 6) + "月" + date.substring(6, date.length()) + "日";
    }

    /**
     * Uses the first four characters as the year, so a string shorter than 4 characters throws.
     */
    final String formatYear(String date) {
        return date.substring(0, 4) + "年";
    }

    /**
     * tabloidBean must be set before this runs, because the avatars and participant count come
     * from it. Each call replaces avatarsLayout and agreeCountText with the new header's views.
     */
    final View createHeaderView(String imageId, String timeStr) {
        View headerView = this.getLayoutInflater().inflate(R.layout.item_header_rv_paper_list, (ViewGroup) null);
        ImageView imageView = (ImageView) headerView.findViewById(R.id.img_paper);
        ImageLoader.getInstance().displayImageUrlMedium(imageId, imageView);
        TextView textView = (TextView) headerView.findViewById(R.id.paper_list_date);
        this.avatarsLayout = (JoinUsersAvatarLayout) headerView.findViewById(R.id.paper_agree_user_avatars);
        this.agreeCountText = (TextView) headerView.findViewById(R.id.paper_agree_user_count);
        this.avatarsLayout.setAvatars(this.tabloidBean.getAvatars(), 0, 4);
        this.agreeCountText.setText(this.tabloidBean.getCount() + "个人参加了本期讨论");
        textView.setText(timeStr);
        return headerView;
    }

    private void initView() {
        this.headerTitleText = (TextView) this.findViewById(R.id.tv_header_title);
        String title;
        if (this.getIntent() != null) {
            title = this.getIntent().getStringExtra("TABLOID_TITLE");
            // A missing or empty title leaves the title text from the layout in place.
            if (StringUtils.hasContent(title)) {
                this.headerTitleText.setText(title);
            }
        }

        this.headerLayout = (RelativeLayout) this.findViewById(R.id.activity_tabloid_header);
        this.headerLayout.setOnClickListener(new EmptyClickListener(this));
        this.backButton = (ImageButton) this.findViewById(R.id.btn_header_left);
        this.finishButton = (LinearLayout) this.findViewById(R.id.btn_header_finish);
        this.backText = (TextView) this.findViewById(R.id.tv_header_back);
        // The back text stays hidden but keeps its space.
        this.backText.setVisibility(View.INVISIBLE);
        this.refreshLayout = (BGARefreshLayout) this.findViewById(R.id.refreshLayout_tabloid_list);
        this.refreshLayout.setDelegate(this);
        // Pull-down refresh is turned off, so only load-more at the bottom triggers loading.
        this.refreshLayout.setPullDownRefreshEnable(false);
        this.refreshLayout.setRefreshViewHolder(new PullRefreshViewHolder(this, true));
        this.finishButton.setOnClickListener(new CloseClickListener(this));
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.collapsedLayout = (LinearLayout) this.findViewById(R.id.layout_paper_agree_user_collapsed);
        this.collapsedLayout.setOnClickListener(new TabloidMenuClickListener(this));
        this.dateText = (TextView) this.findViewById(R.id.activity_paper_list_date);
        this.paperTitleText = (TextView) this.findViewById(R.id.activity_paper_list_title);
        this.joinCountText = (TextView) this.findViewById(R.id.activity_paper_list_join_count);
        // The failure view comes from a ViewStub, and its retry goes through
        // TabloidRefreshCallback.
        this.articleFailedHolder = new LoadFailedView((ViewStub) this.findViewById(R.id.article_load_failed_stub), new TabloidRefreshCallback(this));
        this.jumpButton = (TranslateImgView) this.findViewById(R.id.btn_to_jump_papers_list);
        Intent intent = this.getIntent();
        if (intent.getBooleanExtra("TABLOID_FROM", true)) {
            this.jumpButton.setVisibility(View.VISIBLE);
        } else {
            this.jumpButton.setVisibility(View.GONE);
        }

        this.jumpButton.setOnClickListener(new EarlyListClickListener(this));
        this.articleList = (RecyclerView) this.findViewById(R.id.paper_article_list);
        // TopLayoutManager makes smooth scrolls stop 90dp below the list top.
        this.layoutManager = new TopLayoutManager(this, RecyclerView.VERTICAL, false);
        this.articleList.setLayoutManager(this.layoutManager);
        this.commentAdapter = new TabloidItemAdapter(this.getActivity(), this.articleList);
        // The casts pick which callback overload each registration uses. The list is given the
        // adapter returned by getHeaderAndFooterAdapter(), not commentAdapter itself.
        this.commentAdapter.setOnRVItemClickListener(this);
        this.commentAdapter.setOnRVItemLongClickListener(this);
        this.commentAdapter.setOnItemChildClickListener(this);
        this.commentAdapter.setOnItemChildLongClickListener(this);
        // The header-and-footer wrapper is the adapter attached to the list, so header and footer
        // counts are read from it.
        this.articleList.setAdapter(this.commentAdapter.getHeaderAndFooterAdapter());
        this.scrollRange = DisplayUtils.dp2px(this.getActivity(), 127.0F) - DisplayUtils.dp2px(this.getActivity(), 44.0F);
        // The drawable is kept so that onResume can reapply headerAlpha to it.
        this.headerBackground = this.headerLayout.getBackground();
        this.articleList.setOnTouchListener(new TabloidTouchListener(this));
        this.articleList.addOnScrollListener(new TabloidScrollListener(this));
        // The controller gets TabloidBackListener at construction, then this activity as its back
        // listener, whose onBack closes the input.
        this.commentInput = new InputBarController(this, (CuttInputView) this.findViewById(R.id.comment_input_view), new TabloidBackListener(this), false);
        this.commentInput.setBackListener(this);
        this.commentInput.setOnInputActionListener(this);
    }

    /**
     * A positive dis snaps the jump button's top to layoutBottom; zero or less puts it at
     * maxLayoutTop. Layout is then turned off on the button, so any layout() call made later,
     * including by the framework, leaves it where it is until it is turned on again.
     */
    final void updateHeaderLayout(int dis) {
        if (dis > 0) {
            this.layoutTop = this.layoutBottom;
            this.layoutOffset = this.layoutTop + this.jumpButton.getHeight();
            this.jumpButton.layout(this.layoutLeft, this.layoutTop, this.layoutRight, this.layoutOffset);
            this.jumpButton.setLayoutEnable(false);
        } else {
            this.layoutTop = this.maxLayoutTop;
            this.layoutOffset = this.layoutTop + this.jumpButton.getHeight();
            this.jumpButton.layout(this.layoutLeft, this.layoutTop, this.layoutRight, this.layoutOffset);
            this.jumpButton.setLayoutEnable(false);
        }

    }

    @Override
    public void btnActionHeaderLeft(View v) {
        super.btnActionHeaderLeft(v);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down is off, so a refresh that starts anyway is ended at once.
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Loading starts only when an earlier issue exists and no footer is attached. In every
        // other case loading ends at once and false is returned.
        if (this.next != -1L && this.commentAdapter.getHeaderAndFooterAdapter().getFootersCount() == 0) {
            this.loadMoreTabloid(this.next);
            return true;
        } else {
            refreshLayout.endLoadingMore();
            return false;
        }
    }


    @Override
    protected void onPageStatusChanged(int offset) {
        super.onPageStatusChanged(offset);
    }

    @Override
    public void onEmoticonSelected(Emoticon emoticon) {
        this.commentInput.insertEmoticon(emoticon);
    }

    @Override
    public void onEmoticonBackspaceClicked(View v) {
        this.commentInput.deleteBackward();
    }

    public InputBarController getCommentInput() {
        return this.commentInput;
    }

    /**
     * Moves the jump button by diff and clamps its top. For example, with layoutBottom 33, a
     * button height of 120 and layoutTop 40, a diff of -20 gives 20, which is clamped to 33, and
     * the bottom is set to 153. Inside the bounds the bottom is simply shifted by diff.
     */
    public void moveHeader(int diff) {
        this.layoutTop += diff;
        this.layoutOffset += diff;
        if (this.layoutTop <= this.layoutBottom) {
            this.layoutTop = this.layoutBottom;
            this.layoutOffset = this.layoutTop + this.jumpButton.getHeight();
        } else if (this.layoutTop >= this.maxLayoutTop) {
            this.layoutTop = this.maxLayoutTop;
            this.layoutOffset = this.layoutTop + this.jumpButton.getHeight();
        }

        // The call takes effect only while the button's layoutEnabled is true.
        this.jumpButton.layout(this.layoutLeft, this.layoutTop, this.layoutRight, this.layoutOffset);
    }

    @Override
    public void onBack() {
        this.commentInput.closeInput();
    }

    @Override
    public void finish() {
        super.finish();
        this.commentInput.closeInput();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 501 and 502 go to the input bar. Request 500 rebinds the list so that changed
        // items are redrawn.
        if (requestCode == 501 || requestCode == 502) {
            this.commentInput.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 500) {
            this.commentAdapter.notifyDataSetChangedWrapper();
        }

    }

    @Override
    public void onKeyboardChanged(boolean open, int keyboardHeight, int windowBottom) {
        // Only a keyboard that has closed hides the soft input; an opening keyboard is ignored.
        if (!open) {
            this.commentInput.hideSoftInput();
        }

    }

    /**
     * The item click handlers do nothing, and the long-click handlers return false, so the event
     * is not consumed.
     */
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the trace includes the base class's creation
        // work.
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
        // headerBackground is set in initView, which must have run before this point.
        this.headerBackground.setAlpha(this.headerAlpha);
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
