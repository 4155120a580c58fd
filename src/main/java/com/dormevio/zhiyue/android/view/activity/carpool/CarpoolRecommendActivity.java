/*
 * Shows carpool recommendations built entirely from two JSON strings in the intent: a
 * MixFeedListBvo of articles and a PcInfoBean describing the published entry. onCreateContent
 * wires the close button and builds the list and its adapter around a header that is inflated
 * once. loadData then parses both strings, fills the header and hands the articles to the adapter.
 * Nothing is fetched here: pull-to-refresh is off, and when articles are present the adapter is
 * marked as having no more data.
 */
package com.dormevio.zhiyue.android.view.activity.carpool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedListBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.PcInfoBean;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

@NBSInstrumented
public class CarpoolRecommendActivity extends ZhiyueSlideActivity {
    /**
     * Intent extra keys; both values are JSON text that loadData parses.
     */
    public static String articlesExtra = "articles";
    public static String pcInfoExtra = "pcinfo";
    private ZhiyueModel zhiyueModel;
    private LoadMoreListView listView;
    BaseListAdapter feedAdapter;
    private View headerView;

    /**
     * Callers pass raw JSON text, and nothing is parsed until loadData runs from onCreateContent.
     */
    public static void start(Activity activity, String json, String pcInfo) {
        Intent intent = new Intent(activity, CarpoolRecommendActivity.class);
        intent.putExtra(articlesExtra, json);
        intent.putExtra(pcInfoExtra, pcInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle bundle) {
        super.onCreateContent(bundle);
        setContentView(R.layout.activity_carpool_recommend);
        initSlidingMenu();
        slidingMenu.setTouchModeAbove(0);
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        // The close button uses a CloseClickListener built with this activity.
        findViewById(R.id.header_finish).setOnClickListener(new CloseClickListener(this));
        // initView must run before loadData, because the adapter that showArticles fills is
        // created there.
        initView();
        loadData();
    }

    private void loadData() {
        Intent intent = getIntent();
        try {
            // The articles are parsed first, so a parse failure there skips the header too. Any
            // ApiException closes the screen.
            MixFeedListBvo articles = JsonParser.parseObject(intent.getStringExtra(articlesExtra), MixFeedListBvo.class);
            // The header is filled before the articles are shown; bindHeader and showArticles each
            // leave their part empty when given null.
            bindHeader(JsonParser.parseObject(intent.getStringExtra(pcInfoExtra), PcInfoBean.class));
            showArticles(articles);
        } catch (ApiException e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Fields are filled only when pcInfo and its data are both present. Type 2 shows "车找人" and any
     * other value "人找车". A starting point "A" and destination "B" give the route "从A到B". The time
     * and comment rows are hidden when blank, and hiding the comment row ends the method.
     */
    private void bindHeader(PcInfoBean pcInfo) {
        View headerView = getHeaderView();
        if (pcInfo != null && pcInfo.getData() != null) {
            PcInfoBean.DataBean data = pcInfo.getData();
            headerView.findViewById(R.id.ll_vcrh_pcinfo).setVisibility(View.VISIBLE);
            ((TextView) headerView.findViewById(R.id.tv_vcrh_type)).setText(data.getType() == 2 ? "车找人" : "人找车");
            ((TextView) headerView.findViewById(R.id.tv_vcrh_route)).setText("从" + data.getStarting() + "到" + data.getDestination());
            if (StringUtils.isBlank(data.getTime())) {
                headerView.findViewById(R.id.ll_vcrh_time).setVisibility(View.GONE);
            } else {
                headerView.findViewById(R.id.ll_vcrh_time).setVisibility(View.VISIBLE);
                ((TextView) headerView.findViewById(R.id.tv_vcrh_time)).setText(data.getTime());
            }
            ((TextView) headerView.findViewById(R.id.tv_vcrh_phone)).setText(data.getPhone());
            if (StringUtils.isBlank(data.getComment())) {
                headerView.findViewById(R.id.ll_vcrh_comment).setVisibility(View.GONE);
                return;
            }
            headerView.findViewById(R.id.ll_vcrh_comment).setVisibility(View.VISIBLE);
            ((TextView) headerView.findViewById(R.id.tv_vcrh_comment)).setText(data.getComment());
        }
    }

    /**
     * Only a non-empty article list reaches the adapter. A null at any level, or an empty list,
     * leaves the adapter without data and without the no-more-data mark.
     */
    private void showArticles(MixFeedListBvo list) {
        if (list != null) {
            MixFeedBvo data = list.getData();
            if (data != null) {
                List<MixFeedItemBvo> articles = data.getArticles();
                if (articles != null && articles.size() != 0) {
                    feedAdapter.setData(articles);
                    // The list is marked as complete right away, so the load-more footer never
                    // asks for another page.
                    feedAdapter.setNoMoreData();
                }
            }
        }
    }

    private void initView() {
        listView = (LoadMoreListView) findViewById(R.id.lmlv_acr);
        // Pull-to-refresh and its overscroll are both off, because the list only shows what the
        // intent carried.
        listView.setPullToRefreshOverScrollEnabled(false);
        listView.setPullToRefreshEnabled(false);
        // The header instance is handed to the adapter here and filled later by bindHeader. This
        // works only because getHeaderView returns the same cached view both times.
        feedAdapter = new CarpoolArticleAdapter(this, this, listView, getHeaderView(), new RefreshCallback(this), new ArticleClickCallback(this));
    }

    /**
     * Inflates the header on the first call and returns the cached view afterwards, so every
     * caller gets the same instance.
     */
    public View getHeaderView() {
        if (headerView == null) {
            headerView = View.inflate(this, R.layout.view_carpool_recommend_header, null);
        }
        return headerView;
    }

    @Override
    public void initStatusBar() {
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            immersionBar = ImmersionBar.with(this);
            immersionBar.statusBarColor(R.color.bg_white).statusBarDarkFont(true).keyboardMode(512).init();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // NBS tracing brackets super.onCreate so that the whole superclass creation is measured.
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
        // Start and stop report the class name to the NBS state monitor around the superclass
        // calls.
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
