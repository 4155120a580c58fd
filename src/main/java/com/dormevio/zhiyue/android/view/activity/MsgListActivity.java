/*
 * Shows the messages for one msgId, reusing the keyword-feed layout with pull-to-refresh turned
 * off. start puts MSG_ID, and optionally REPORT_TYPE, into the Intent. onCreateContent reads them
 * and builds a MsgListAdapter whose item handler and callback both receive this activity. refresh
 * and loadMore both request groupMsg for the same msgId and differ only in which response handler
 * they pass. setTitleText lets other classes set the title view.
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
public class MsgListActivity extends ZhiyueSlideActivity {

    private ZhiyueModel zhiyueModel;

    private LoadMoreListView listView;
    BaseListAdapter<MixFeedItemBvo> feedAdapter;

    String lastId;
    /**
     * This stays null when the one-argument start was used.
     */
    String reportType;
    private String msgId;

    public static void start(Activity activity, String msgId) {
        Intent intent = new Intent(activity, MsgListActivity.class);
        intent.putExtra("MSG_ID", msgId);
        activity.startActivity(intent);
    }

    /**
     * The same as the first start, plus a REPORT_TYPE extra.
     */
    public static void start(Activity activity, String msgId, String repoertType) {
        Intent intent = new Intent(activity, MsgListActivity.class);
        intent.putExtra("MSG_ID", msgId);
        intent.putExtra("REPORT_TYPE", repoertType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstance) {
        super.onCreateContent(savedInstance);
        // The keyword-feed layout is reused, which is why the view ids below carry its prefixes.
        setContentView(R.layout.activity_key_word_feed);

        super.initSlidingMenu();
        slidingMenu.setTouchModeAbove(0);

        // 获取Model对象
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();

        // The back button gets BackClickListener with this activity.
        findViewById(R.id.iv_amw_back).setOnClickListener(new BackClickListener(this));

        Intent intent = getIntent();
        msgId = intent.getStringExtra("MSG_ID");
        reportType = intent.getStringExtra("REPORT_TYPE");
        listView = (LoadMoreListView) findViewById(R.id.lmlv_akwf);
        feedAdapter = new MsgListAdapter(this, this, listView, null,
                new MsgListItemHandler(this), new MsgListCallback(this));
        // Pull-to-refresh is turned off after the adapter has been attached to the list.
        listView.setPullToRefreshEnabled(false);
    }

    final void refresh() {
        this.lastId = "";
        // Neither groupMsg call passes lastId, so both requests carry the same arguments and
        // differ only in the handler that receives the response.
        zhiyueModel.groupMsg(this, msgId, new FeedWithClipResponse(this));
    }

    final void loadMore() {
        zhiyueModel.groupMsg(this, msgId, new FeedResponseHandler(this));
    }

    /**
     * Package-visible, so response handlers in this package can set the title.
     */
    final void setTitleText(String name) {
        ((TextView) findViewById(R.id.tv_amw_title)).setText(name);
    }


    @Override
    public void initStatusBar() {
        // Devices without dark status-bar font support keep the default status bar.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.bg_white)
                .statusBarDarkFont(true)
                .keyboardMode(512).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates to the parent.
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
        // The stop is reported before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
