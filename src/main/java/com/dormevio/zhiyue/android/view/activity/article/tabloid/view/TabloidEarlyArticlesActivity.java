/*
 * Shows one tabloid issue's articles and lets the user page back to earlier issues. launch passes
 * the issue id and title. onCreateContent builds the views, computes the footer height and
 * requests that issue's detail through a TabloidLoadCallback. Earlier issues use the same detail
 * request, answered by a TabloidEarlierLoadCallback with next as the issue id. It runs when the
 * list is pulled up with no footer shown, and the footer built by createFooterView also carries a
 * load-earlier button. A comment input bar receives emoticon, back, keyboard and activity-result
 * events; formatYear and formatMonthDay cut year and month-day text out of a yyyyMMdd string.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmoticonInputHelper;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmotionInputFragment;
import com.dormevio.zhiyue.android.utils.emoticon.meta.Emoticon;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.refresh.PullRefreshViewHolder;
import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidBean;
import com.dormevio.zhiyue.android.view.widget.CuttInputView;
import com.dormevio.zhiyue.android.view.widget.InputBarController;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class TabloidEarlyArticlesActivity extends FrameActivity implements cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener, cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildLongClickListener, cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener, cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemLongClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, EmotionInputFragment.EmotionInputListener, EmoticonTextEdit.BackListener, InputBarController.OnInputActionListener {

    /**
     * Uses startActivity, so no result comes back; the title is optional.
     */
    public static void launch(final Activity activity, final long tabloidId, String tabloidTitle) {
        final Intent articleListIntent = new Intent(activity, TabloidEarlyArticlesActivity.class);
        articleListIntent.putExtra("TABLOID_ID", tabloidId);
        articleListIntent.putExtra("TABLOID_TITLE", tabloidTitle);
        activity.startActivity(articleListIntent);
    }

    ImageButton leftButton;

    LinearLayout finishButton;

    TextView dateView;

    TextView titleTextView;

    TextView joinCountView;

    LinearLayout collapsedUserLayout;

    RecyclerView articleList;

    BGARefreshLayout refreshLayout;

    TextView titleView;

    RelativeLayout headerLayout;

    View footerView;

    /**
     * The header layout's own background drawable, which initView sets to full opacity.
     */
    Drawable headerBackground;
    long tabloidId;
    /**
     * next is passed as the issue id of the next earlier-issue request, and -1 stops further
     * loading; as a long field it starts at 0.
     */
    long next;
    /**
     * headerOffset is 127dp in pixels minus the header height measured in initView; footerHeight
     * is 105dp in pixels.
     */
    int headerOffset, footerHeight;

    TabloidBean tabloidBean;
    TopLayoutManager layoutManager;
    TabloidItemAdapter articleAdapter;

    boolean needScroll = false;
    LoadFailedView loadFailedHelper;

    InputBarController inputHelper;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_tabloid_articles_list);
        setFrameOption(false);
        initView();
        // footerHeight is set after initView returns, so nothing in initView can read it.
        footerHeight = DisplayUtils.dp2px(getActivity(), 105);
        // A missing TABLOID_ID reads as 0L, which is then sent as the issue id.
        this.tabloidId = getIntent().getLongExtra("TABLOID_ID", 0L);
        loadDetail(tabloidId);
    }

    final void loadDetail(long tabloidId) {
        // The id is turned into a string for the API; this first detail response goes to a
        // TabloidLoadCallback.
        ZhiyueApplication.getInstance().getZhiyueApiClient().getTabloidDetail(String.valueOf(tabloidId), new TabloidLoadCallback(this));
    }

    final void loadMoreDetail(long tabloidId) {
        // Same request as loadDetail, but the response goes to a TabloidEarlierLoadCallback, so
        // earlier issues are handled apart from the first one.
        ZhiyueApplication.getInstance().getZhiyueApiClient().getTabloidDetail(String.valueOf(tabloidId), new TabloidEarlierLoadCallback(this));
    }

    final View createFooterView() {
        // The footer is inflated with no parent, so its layout params are set by hand to full
        // width and 90dp high; the view is also kept in footerView.
        footerView = getLayoutInflater().inflate(R.layout.item_footer_rv_paper_list, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dp2px(getActivity(), 90));
        footerView.setLayoutParams(layoutParams);
        // Taps on the load-earlier button go to a LoadMoreClickListener bound to this activity.
        footerView.findViewById(R.id.btn_load_early).setOnClickListener(new LoadMoreClickListener(this));
        return footerView;
    }

    // date is laid out as yyyyMMdd
    final String formatMonthDay(String date) {
        // Characters 4–5 give the month and everything from index 6 on gives the day, so
        // "12345678" becomes "56月78日". A string shorter than six characters throws
        // StringIndexOutOfBoundsException, and null throws NullPointerException.
        return date.substring(4, 6) + "月" + date.substring(6, date.length()) + "日";
    }

    final String formatYear(String date) {
        // The first four characters are the year, so "12345678" becomes "1234年"; fewer than four
        // characters throw.
        return date.substring(0, 4) + "年";
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.tv_header_title);
        // The title extra replaces the header text only when it has content; otherwise the
        // layout's text stays.
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("TABLOID_TITLE");
            if (StringUtils.hasContent(title)) {
                titleView.setText(title);
            }
        }

        headerLayout = (RelativeLayout) findViewById(R.id.activity_tabloid_header);
        leftButton = (ImageButton) findViewById(R.id.btn_header_left);
        finishButton = (LinearLayout) findViewById(R.id.btn_header_finish);

        refreshLayout = (BGARefreshLayout) findViewById(R.id.refreshLayout_tabloid_list);
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setRefreshViewHolder(new PullRefreshViewHolder(this, true));

        finishButton.setOnClickListener(new CloseActivityClickListener(this));

        collapsedUserLayout = (LinearLayout) findViewById(R.id.layout_paper_agree_user_collapsed);
        // Taps on the collapsed user row go to a keyboard-hiding listener bound to this activity.
        collapsedUserLayout.setOnClickListener(new HideKeyboardClickListener(this));
        dateView = (TextView) findViewById(R.id.activity_paper_list_date);
        titleTextView = (TextView) findViewById(R.id.activity_paper_list_title);
        joinCountView = (TextView) findViewById(R.id.activity_paper_list_join_count);
        // The failed-load view is built from a ViewStub and retries through a RetryLoadListener
        // bound to this activity.
        loadFailedHelper = new LoadFailedView((ViewStub) findViewById(R.id.article_load_failed_stub), new RetryLoadListener(TabloidEarlyArticlesActivity.this));

        headerBackground = headerLayout.getBackground();

        leftButton.setImageResource(R.drawable.ico_tabloid_article_back_black);
        // 255 is full opacity on the drawable 0–255 alpha scale.
        headerBackground.setAlpha(255);
        titleView.setTextColor(getResources().getColor(R.color.iOS7_a__district));

        articleList = (RecyclerView) findViewById(R.id.paper_article_list);
        // A TopLayoutManager is used instead of a plain LinearLayoutManager, and it is also kept
        // in layoutManager.
        layoutManager = new TopLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        articleList.setLayoutManager(layoutManager);
        articleAdapter = new TabloidItemAdapter(getActivity(), articleList);
        articleAdapter.setOnRVItemClickListener(this);
        articleAdapter.setOnRVItemLongClickListener(this);
        articleAdapter.setOnItemChildClickListener(this);
        articleAdapter.setOnItemChildLongClickListener(this);
        // As on the thread screen, the list gets the header-and-footer wrapper, whose footer count
        // gates load-more.
        articleList.setAdapter(articleAdapter.getHeaderAndFooterAdapter());
        // The value uses whatever height the header has while initView runs, after 127dp is
        // converted to pixels.
        headerOffset = DisplayUtils.dp2px(getActivity(), 127) - headerLayout.getHeight();
        articleList.setOnTouchListener(new HideKeyboardTouchListener(this));
        articleList.addOnScrollListener(new ArticleScrollListener(TabloidEarlyArticlesActivity.this));
        // This input bar takes an EmoticonBackListener as its send listener and false as its last
        // flag.
        inputHelper = new InputBarController(this, (CuttInputView) findViewById(R.id.comment_input_view), new EmoticonBackListener(this), false);
        inputHelper.setBackListener(this);
        inputHelper.setOnInputActionListener(this);
    }

    public InputBarController getInputHelper() {
        return inputHelper;
    }

    @Override
    public void btnActionHeaderLeft(View v) {
        super.btnActionHeaderLeft(v);
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View itemView, int position) {

    }

    @Override
    public boolean onItemChildLongClick(ViewGroup parent, View itemView, int position) {
        return false;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }

    @Override
    public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down is disabled in initView; if a refresh still starts, it is ended at once with
        // no request.
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // load the next issue only while no footer is shown and another issue exists
        if (next != -1 && articleAdapter.getHeaderAndFooterAdapter().getFootersCount() == 0) {
            // With next 42 and no footers, the detail for issue 42 is requested and true keeps the
            // loader showing. With next -1 or a footer present, the loader closes and false is
            // returned.
            loadMoreDetail(next);
            return true;
        } else {
            refreshLayout.endLoadingMore();
        }
        return false;
    }

    @Override
    protected void applyThemeColor(int color) {
        super.applyThemeColor(color);
    }

    @Override
    public void onEmoticonSelected(Emoticon emoticon) {
        inputHelper.insertEmoticon(emoticon);
    }

    @Override
    public void onEmoticonBackspaceClicked(View view) {
        inputHelper.deleteBackward();
    }

    @Override
    public void onBack() {
        inputHelper.hideInput();
    }

    @Override
    public void finish() {
        // super.finish runs before the input is hidden; no result is set, which matches launch
        // using startActivity.
        super.finish();
        inputHelper.hideInput();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 501 and 502 go to the input bar, as on the thread screen.
        switch (requestCode) {
            case 501:
            case 502:
                inputHelper.onActivityResult(requestCode, resultCode, data);
                break;
        }
        // Request code 500 makes the adapter notify its wrapper of changed data; this check runs
        // after the switch, independently of it.
        if (requestCode == 500) {
            articleAdapter.notifyDataSetChangedWrapper();
        }
    }

    @Override
    public void onKeyboardChanged(boolean open, int softKeyboardHeight, int windowBottom) {
        // Only a closing keyboard is passed on to the input bar.
        if (!open) {
            inputHelper.onKeyboardHidden();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Instrumentation markers bracket each base lifecycle call; tracing starts before
        // super.onCreate.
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
}
