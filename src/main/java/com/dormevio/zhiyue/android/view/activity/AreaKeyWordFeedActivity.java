/*
 * Shows a paged feed of articles for one area, opened through start() with an area id and a
 * display name carried as intent extras. onCreateContent reads those extras back, sets the title
 * and builds a feed adapter over the load-more list, giving it an item adapter and a listener that
 * are each built with this activity. loadFirstPage and loadNextPage both request areaArticles for
 * the same areaId. They differ only in the page key they send and the callback that receives the
 * result. Lifecycle overrides wrap the superclass calls with performance-tracing hooks.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class AreaKeyWordFeedActivity extends com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity {
    private ZhiyueModel zhiyueModel;
    private LoadMoreListView loadMoreListView;
    private String areaName;

    BaseListAdapter<MixFeedItemBvo> feedAdapter;
    String areaId;
    String nextPageKey;

    /**
     * Extras are keyed "areaId" and "areaName", and onCreateContent reads them back under the same
     * keys, so renaming one side alone leaves the field null.
     */
    public static void start(Activity activity, String areaId, String areaName) {
        Intent intent = new Intent(activity, AreaKeyWordFeedActivity.class);
        intent.putExtra("areaId", areaId);
        intent.putExtra("areaName", areaName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        setContentView(R.layout.activity_area_key_word_feed);
        super.initSlidingMenu();
        slidingMenu.setTouchModeAbove(0);

        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();

        findViewById(R.id.iv_amw_back).setOnClickListener(new FeedCloseClickListener(this));
        Intent intent = getIntent();
        areaId = intent.getStringExtra("areaId");
        areaName = intent.getStringExtra("areaName");
        setTitleText(areaName);
        loadMoreListView = (LoadMoreListView) findViewById(R.id.lmlv_akwf);

        // The adapter receives this activity twice and the list view it drives, and its fourth
        // argument is passed as null.
        feedAdapter = new AreaKeyWordFeedAdapter(this, this, loadMoreListView, null, new KeyWordFeedItemAdapter(this), new AreaKeyWordFeedListener(this));
    }

    /**
     * Resets nextPageKey to empty and requests with an empty key, so a fresh load never reuses a
     * key from an earlier paging run; the result goes to AreaKeyWordFeedCallback.
     */
    final void loadFirstPage() {
        nextPageKey = "";
        zhiyueModel.areaArticles(this, areaId, "", new AreaKeyWordFeedCallback(this));
    }

    /**
     * Nothing in this class advances the key, so the value sent is whatever the field holds when
     * this runs.
     */
    final void loadNextPage() {
        zhiyueModel.areaArticles(this, areaId, nextPageKey, new AreaKeyWordFeedMoreCallback(this));
    }

    private void setTitleText(String areaName) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_amw_title);
        tvTitle.setText(areaName);
    }

    /**
     * On devices where ImmersionBar reports no dark status-bar font support, setup is skipped
     * entirely and immersionBar is left as the superclass set it; otherwise a white bar with dark
     * icons is applied.
     */
    @Override
    public void initStatusBar() {
        if (!(ImmersionBar.isSupportStatusBarDarkFont())) {
            return;
        }
        immersionBar = ImmersionBar.with(this);

        immersionBar.statusBarColor(R.color.bg_white)
                .statusBarDarkFont(true)
                .keyboardMode(512)
                .init();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the measured span covers the
        // whole superclass creation path.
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
        // Each lifecycle override brackets the superclass call with hooks of the same tracing
        // agent, keyed by this class name.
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
