/*
 * Job-helper screen that shows a resume summary (name, job-seeking status, category chips) parsed
 * from JSON passed in the intent, above a paged list of recommended job items with an unread
 * counter in the header. onCreateContent finishes at once if the JSON is blank or fails to parse;
 * otherwise it finds the views, attaches the click listeners, binds the resume and posts a
 * RefreshRunnable. Paging uses jobRecommendItem: loadFirstPage sends "0" and resets nextPageId,
 * while loadNextPage sends the stored nextPageId. Clicking a feed item marks it read, lowers
 * unreadCount, redraws the header and logs an article view. Returning from request 10010 with
 * RESULT_OK reloads the resume.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;
import com.dormevio.zhiyue.android.model.meta.job.JobResumeBean;
import com.dormevio.zhiyue.android.model.meta.job.JobResumeData;
import com.dormevio.zhiyue.android.model.meta.job.ResumeBean;
import com.dormevio.zhiyue.android.model.meta.userfollow.MixFeedClickMeta;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

/**
 * 求职小助手
 */
@NBSInstrumented
public class JobHelperActivity extends ZhiyueSlideActivity implements FeedItemActionHelper.MixFeedItemListener, FeedItemActionHelper.FeedItemCallback {
    /**
     * Created by initAdapter as a JobFeedAdapter; each call replaces the previous instance.
     */
    BaseListAdapter<MixFeedItemBvo> adapter;
    private LoadMoreListView listView;
    private LinearLayout tipsLayout;
    /**
     * Paging cursor: loadFirstPage resets it to "", and loadNextPage sends it unchanged.
     */
    String nextPageId;
    /**
     * Only ever decremented while above 0 in this class, and updateUnreadText treats 0 as the
     * plain header.
     */
    int unreadCount;
    /**
     * Parsed once in onCreateContent; bindResume checks it and each nested level for null.
     */
    JobResumeBean resumeBean;
    private ZhiyueModel zhiyueModel;

    private String resumeJson;
    private TextView tvName;
    private TextView statusText;

    private TextView unreadText;

    /**
     * The "RESUME" key must match what onCreateContent reads; the value is expected to be JSON for
     * JobResumeBean.
     */
    public static void start(Activity activity, String resume) {
        Intent intent = new Intent(activity, JobHelperActivity.class);
        intent.putExtra("RESUME", resume);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_job_helper);

        super.initSlidingMenu();
        slidingMenu.setTouchModeAbove(0);

        resumeJson = getIntent().getStringExtra("RESUME");
        // Finishing and returning here keeps the rest of setup from running without a resume.
        if (StringUtils.isBlank(resumeJson)) {
            finish();
            return;
        }
        try {
            resumeBean = JsonParser.parseObject(resumeJson, JobResumeBean.class);
        } catch (ApiException e) {
            e.printStackTrace();
            finish();
            return;
        }
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        initView();
        initListener();
        // bindResume writes into views, so initView has to run first; listView must also exist for
        // the postDelayed call below.
        bindResume();
        // A 0 ms delay still defers RefreshRunnable to a later pass of the main looper, after
        // onCreateContent has returned, instead of running it inline.
        listView.postDelayed(new RefreshRunnable(this), 0);
    }

    final void initAdapter() {
        // Binds the adapter to listView with a click listener and a list-state listener, each
        // built around this activity; the fourth argument is passed as null.
        adapter = new JobFeedAdapter(
                this,
                this,
                listView,
                null,
                new FeedItemClickListener(this),
                new ListStateListener(this));
    }

    final void bindResume() {
        // Each missing level (bean, data, resume) returns early and leaves whatever the views
        // already show.
        if (resumeBean == null) return;
        JobResumeData data = resumeBean.getData();
        if (data == null) return;
        ResumeBean resume = data.getResume();
        if (resume == null) return;
        String status = resume.getStatus();
        // Only status "1" shows the job-seeking suffix; any other value, including null, clears
        // it.
        statusText.setText(StringUtils.equals(status, "1") ? "—求职中" : "");
        if (StringUtils.hasContent(resume.getName())) {
            tvName.setText(resume.getName());
        } else {
            tvName.setText("");
        }

        List<CategoryItemBean> category = data.getCategory();
        // Chips are rebuilt from scratch on each bind, so calling it again after a resume reload
        // does not add duplicates.
        tipsLayout.removeAllViews();
        if (category != null && category.size() > 0) {
            for (int i = 0; i < category.size(); i++) {
                CategoryItemBean item = category.get(i);
                // Null categories or ones with blank names get no chip.
                if (item == null || StringUtils.isBlank(item.getName())) {
                    continue;
                }
                TextView textView = new TextView(this);
                // 3dp vertical and 5dp horizontal padding, converted to pixels for this screen's
                // density.
                int paddingV = DisplayUtils.dp2px(this, 3);
                int paddingH = DisplayUtils.dp2px(this, 5);
                textView.setPadding(paddingH, paddingV, paddingH, paddingV);
                textView.setTextColor(getResources().getColor(R.color.iOS7_a__district));
                textView.setBackgroundResource(R.drawable.shape_l_4);
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine(true);
                textView.setMaxLines(1);
                // The size is set in DIP units, so the system font-scale setting does not enlarge
                // the chip text.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setText(item.getName());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = DisplayUtils.dp2px(this, 10);
                // The category at the final index is added without the 10dp right margin; every
                // earlier one uses params.
                if (i == category.size() - 1) {
                    //最后一个不设置右边距
                    tipsLayout.addView(textView);
                } else {
                    tipsLayout.addView(textView, params);
                }
            }
        }
    }

    private void initListener() {
        findViewById(R.id.ll_ajh_modify).setOnClickListener(new OpenModifyClickListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new CloseClickListener(this));
    }

    private void initView() {
        listView = (LoadMoreListView) findViewById(R.id.lmlv_ajh);
        tipsLayout = (LinearLayout) findViewById(R.id.ll_ajh_tips);
        tvName = (TextView) findViewById(R.id.tv_ajh_name);
        statusText = (TextView) findViewById(R.id.tv_ajh_status);
        unreadText = (TextView) findViewById(R.id.tv_ajh_unread);
    }


    final void loadFirstPage() {
        // The cursor is reset before the request, and the first page is always asked for with "0"
        // rather than with nextPageId.
        nextPageId = "";
        zhiyueModel.jobRecommendItem(this, "0", new FeedListResponseCallback(this));
    }

    final void loadNextPage() {
        zhiyueModel.jobRecommendItem(this, nextPageId, new LoadMoreResponseCallback(this));
    }

    /**
     * 0 shows "职位推荐"; otherwise the count appears in brackets, and only the count digits are
     * coloured.
     */
    public void updateUnreadText() {
        if (unreadCount == 0) {
            unreadText.setText("职位推荐");
        } else {
            SpannableString spannableString = new SpannableString("职位推荐(" + unreadCount + "条未读)");
            // The span starts after the five-character prefix and ends after the digits: for
            // unreadCount 12, the text is "职位推荐(12条未读)" and the colour covers indices 5 to 7,
            // which is "12".
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.iOS7_h0__district)),
                    "职位推荐（".length(), ("职位推荐（" + unreadCount).length(), 0);
            unreadText.setText(spannableString);
        }
    }

    private void loadResume() {
        zhiyueModel.jobResume(this, new JobResumeCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 10010 reloads the resume; any other result leaves the header
        // as it is.
        if (requestCode == 10010 && resultCode == Activity.RESULT_OK) {
            loadResume();
        }
    }

    @Override
    public void initStatusBar() {
        if (!ImmersionBar.isSupportStatusBarDarkFont())
            return;
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.bg_white)
                .statusBarDarkFont(true).keyboardMode(512)
                .init();
    }

    @Override
    public void onFeedItemClick(MixFeedItemBvo item) {
        VoArticleDetail article = item.getArticle();
        if (article == null) return;
        // A read flag of 0 marks an unread item: it is set to 1 locally, the list is redrawn, and
        // the counter drops but never below zero. Items already read skip this block.
        if (article.getRead() == 0) {
            article.setRead(1);
            adapter.notifyDataSetChanged();
            if (unreadCount > 0) {
                unreadCount--;
            }
            updateUnreadText();
        }
        // The view statistic is logged on every click that has an article, whether or not the item
        // was unread.
        String articleId = article.getId();
        ArticleViewTask.ViewStamp viewStamp = ArticleViewTask.forOther(
                ArticleViewTask.ViewPageType.JOB_RECOMMEND,
                articleId,
                item.getPostion(),
                ArticleViewTask.ArticleKind.NORMAL
        );
        // Tags the view stamp as coming from the recommendation page before it is run.
        viewStamp.detail = "recommendPage";
        StatisticalUtil.runArticleViewTask(viewStamp);
    }

    /**
     * Clicks on child views inside an item are accepted and ignored.
     */
    @Override
    public void onItemClick(MixFeedItemBvo item, int childPosition, View view, MixFeedClickMeta meta) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key straight to the superclass.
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
        // The state monitor is told about start and stop before the superclass runs its own
        // handling.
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
