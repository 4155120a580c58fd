/*
 * Shows a paged list of job feed items for the category id, type, title and optional location
 * given to start or startWithLocation. onCreateContent copies those extras into fields, and
 * initView wires the header, a load-failure view built on a ViewStub, and a
 * ZhipinHotJobListAdapter bound to the LoadMoreListView. loadJobs runs ZhipinHotJobListTask with a
 * refresh flag and sends its result to ZhipinHotJobListCallback. Each listener created in initView
 * holds this activity.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.userfollow.MixFeedClickMeta;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ZhipinHotJobActivity extends FrameActivityBase implements FeedItemActionHelper.MixFeedItemListener,
        FeedItemActionHelper.FeedItemCallback {

    private TextView                    headerTitle;
    /**
     * The empty default is overwritten in onCreateContent and becomes null if the Intent lacks
     * "title".
     */
    private String title = "";// 标题
    private ViewStub                     loadFailedStub;
    private LoadFailedView               loadFailedHelper;
    String cateId     = "";// 职位类型ID
    String type       = "";
    LoadMoreListView            listView;
    BaseListAdapter<MixFeedItemBvo> loadMoreHelper;
    ZhiyueModel                 zhiyueModel;
    String                      emptyText = "";
    FeedItemActionHelper.FeedItemSettings feedItemListener;

    public static void start(Context context, String cateId, String type, String title) {
        Intent intent = new Intent(context, ZhipinHotJobActivity.class);
        intent.putExtra("cateId", cateId);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Only startWithLocation sets "lbs". When the activity is opened through start, getStringExtra
     * returns null and replaces the empty default.
     */
    String lbs = "";
    public static void startWithLocation(Context context, String cateId, String type, String title, String lbs) {
        Intent intent = new Intent(context, ZhipinHotJobActivity.class);
        intent.putExtra("cateId", cateId);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("lbs", lbs);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout picks it up.
        setTheme(R.style.app_theme);
        this.setContentView(R.layout.activity_zhipin_hot_job);
        setSlideEnabled(false);

        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();

        // 获取页面数据
        cateId = getIntent().getStringExtra("cateId");
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        lbs = getIntent().getStringExtra("lbs");

        initView();
    }

    private void initView() {
        View backButton = this.findViewById(R.id.btn_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ZhipinHotJobFinishListener(this));

        headerTitle = (TextView) this.findViewById(R.id.header_title);
        headerTitle.setText(title);

        loadFailedStub = (ViewStub) this.findViewById(R.id.zhj_job_list_load_failed_stub);
        // The failure view gets the stub and a listener holding this activity.
        loadFailedHelper = new LoadFailedView(loadFailedStub, new ZhipinHotJobLoadListener(this));

        listView = (LoadMoreListView) findViewById(R.id.zhj_job_list);
        // The adapter receives the list view plus the item-click and load-more listeners, each
        // holding this activity.
        loadMoreHelper = new ZhipinHotJobListAdapter(this, this.getActivity(), listView, null, new ZhipinHotJobItemClickListener(this), new ZhipinHotJobLoadMoreListener(this));

    }

    /**
     * The same refresh flag goes to both the task and its callback, so the result is handled in
     * the mode it was requested in.
     */
    final void loadJobs(boolean refresh) {
        new ZhipinHotJobListTask(this, refresh).setCallback(new ZhipinHotJobListCallback(this, refresh)) //
            .execute();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Empty body: the listener interface is satisfied, but this class takes no action on a feed
     * click.
     */
    @Override
    public void onFeedItemClick(MixFeedItemBvo item) {

    }

    @Override
    public void onItemClick(MixFeedItemBvo item, int position, View view, MixFeedClickMeta meta) {

    }

    @Override
    public void initStatusBar(){
        // Leaves the status bar untouched when dark status-bar icons are unsupported. Otherwise it
        // sets the bg_white colour with dark icons and keeps the bar in the inherited immersionBar
        // field.
        if(!ImmersionBar.isSupportStatusBarDarkFont()){
            return;
        }
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.bg_white).statusBarDarkFont(true).init();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and closes after it, so the whole base-class
        // creation is measured.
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
