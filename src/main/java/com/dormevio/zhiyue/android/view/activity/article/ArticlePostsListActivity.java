/*
 * Shows a paged list of posts for a user. The user id, an entry value and an optional creation
 * time come from the intent extras set by start or startForResult. onCreateContent sets up the
 * sliding layout and the title, and it takes the user id from the model when no extra was given.
 * It then attaches a PostsListAdapter to the load-more list with retry and item listeners. load
 * runs a PostsLoadTask and passes its result to a PostsLoadCallback. finish always sets RESULT_OK,
 * so a caller that used startForResult gets a result.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ArticlePostsListActivity extends ZhiyueSlideActivity {
    /**
     * Intent extra keys; the start methods write them and onCreateContent reads them.
     */
    public static final String CREATE_TIME = "create_time";
    public static final String USER_ID = "user_id";
    public static final String ENTRY = "entry";

    BaseListAdapter listAdapter;
    /**
     * Paging position for the load task; load(true) resets it to "0".
     */
    String cursor;
    ZhiyueModel zhiyueModel;
    FeedItemActionHelper.FeedItemSettings refreshCallback;
    String userId;
    /**
     * The "0" default is replaced in onCreateContent by the intent extra, which is null when the
     * extra is absent.
     */
    String entry="0";
    String createTime;

    /**
     * Sends no creation time, unlike start below, so createTime ends up null.
     */
    public static void startForResult(Activity activity, String userId,String entry,int requestCode) {
        Intent intent = new Intent(activity, ArticlePostsListActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(ENTRY, entry);
        activity.startActivityForResult(intent,requestCode);
    }

    public static void start(Activity activity, String userId,  String createTime,String entry) {
        Intent intent = new Intent(activity, ArticlePostsListActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(ENTRY, entry);
        intent.putExtra(CREATE_TIME, createTime);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_article_posts_list);
        super.initSlidingMenu();
        this.slidingMenu.setTouchModeAbove(0);
        ((TextView) findViewById(R.id.header_title)).setText(R.string.my_friend_dynamic);
        Intent intent = getIntent();
        userId = intent.getStringExtra(USER_ID);
        entry=intent.getStringExtra(ENTRY);
        createTime=intent.getStringExtra(CREATE_TIME);
        this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        // An empty user id falls back to the model's user id; if both are empty, the activity
        // finishes.
        if (TextUtils.isEmpty(userId) && zhiyueModel != null) {
            userId = zhiyueModel.getUserId();
        }
        if (TextUtils.isEmpty(userId))
            finish();
        // The adapter gets this activity as context and as owner; the retry and item listeners
        // also hold it.
        listAdapter = new PostsListAdapter(this, this, (LoadMoreListView) findViewById(R.id.lmlv_aapl_list), null, new PostsRetryListener(this), new PostsItemListener(this));
    }

    /**
     * clearExists = true starts again from cursor "0", and the callback is told to clear the items
     * already shown; false goes on from the current cursor.
     */
    final void load(boolean clearExists) {
        if (clearExists) {
            this.cursor = "0";
        }
        new PostsLoadTask(this).setCallback(new PostsLoadCallback(this, clearExists)).execute();
    }

    @Override
    public void finish() {
        // The result is set on every close, including the early finish when there is no user id.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public void initStatusBar() {
        this.immersionBar = ImmersionBar.with(this);
        this.immersionBar.statusBarColor(R.color.iOS7_d__district).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        return super.onKeyDown(i, keyEvent);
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
