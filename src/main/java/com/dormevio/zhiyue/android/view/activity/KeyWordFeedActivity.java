/*
 * Shows a feed of items for one category and clip, with a title, a follow bar and a banner that
 * asks the user to turn on notifications. The static start method packs clipId, categoryId, name
 * and type into the Intent, and onCreateContent reads them back before it builds the title, the
 * follow bar and the list adapter. refresh and loadMore both call the model's categoryItems with
 * the same paging fields, lastId and inform, and refresh clears those fields first. The follow
 * state is requested once during setup, and follow can be run again from onActivityResult when the
 * follow request code comes back with result 1.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class KeyWordFeedActivity extends ZhiyueSlideActivity {

    /**
     * Static page name for event reporting, shared by every instance of this activity.
     */
    static String entry = EventReporter.ActionPage.KEYWORD_FEED;

    ZhiyueModel zhiyueModel;

    private LoadMoreListView listView;
    BaseListAdapter<MixFeedItemBvo> feedAdapter;

    /**
     * lastId and inform are the paging cursor passed to categoryItems. refresh resets both to
     * empty, while loadMore sends whatever values they hold at the time. They are package-visible,
     * so other classes in this package can advance them.
     */
    String lastId, inform, categoryId, type;
    private String clipId;
    private String name;

    private View notificationView;
    private TextView keyDescView;

    /**
     * tags is private and never reassigned, so every categoryItems call sends an empty string
     * here, not null.
     */
    private String tags = "";
    TextView followTextView;


    /**
     * 是否在onActivityResult时，进行关注或者取消关注
     */
    int followStatus;
    /**
     * onActivityResult matches on this request code and then replays followStatus through follow.
     */
    int requestCodeFollow = 102;

    View followView;

    /**
     * The extra keys must match the ones onCreateContent reads. Any argument may be null, and it
     * is carried through as a null extra.
     */
    public static void start(Activity activity, String clipId, String categoryId, String name, String type) {
        Intent intent = new Intent(activity, KeyWordFeedActivity.class);
        intent.putExtra("clipId", clipId);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstance) {
        super.onCreateContent(savedInstance);
        // The layout must be set before the findViewById calls that follow, or they return null.
        setContentView(R.layout.activity_key_word_feed);

        // initSlidingMenu has to run before slidingMenu is used on the next line.
        super.initSlidingMenu();
        slidingMenu.setTouchModeAbove(0);

        // 获取Model对象
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        notificationView = findViewById(R.id.ll_akwf_open_notification);
        findViewById(R.id.btn_akwf_open_notification).setOnClickListener(new KeyWordFeedBackClickListener(this));
        // The extras are read before initTitleBar and initFollowBar because both use name, type
        // and categoryId.
        Intent intent = getIntent();
        clipId = intent.getStringExtra("clipId");
        categoryId = intent.getStringExtra("categoryId");
        name = intent.getStringExtra("name");
        type = intent.getStringExtra("type");
        initTitleBar();
        initFollowBar();

        listView = (LoadMoreListView) findViewById(R.id.lmlv_akwf);
        // The item binder and the load listener each receive this activity, which is how list
        // events reach refresh and loadMore.
        feedAdapter = new KeyWordFeedAdapter(this, this, listView, null,
                new KeyWordFeedItemBinder(this), new KeyWordFeedLoadListener(this));
    }


    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NotificationManagerCompat notification = NotificationManagerCompat.from(this);
        // This is checked on every resume, so the banner hides as soon as the user turns
        // notifications on in settings and comes back.
        notificationView.setVisibility(notification.areNotificationsEnabled()?View.GONE:View.VISIBLE);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    final void refresh() {
        this.lastId = "";
        this.inform = "";
        zhiyueModel.categoryItems(this, categoryId, clipId, lastId, inform, tags, type, new KeyWordFeedRefreshCallback(this));
    }

    final void loadMore() {
        zhiyueModel.categoryItems(this, categoryId, clipId, lastId, inform, tags, type, new KeyWordFeedLoadMoreCallback(this));
    }

    /**
     * The follow bar starts hidden. followingTag delivers its result to FollowStatusCallback,
     * which holds this activity.
     */
    private void initFollowBar() {
        followView = findViewById(R.id.ll_akwf_follow);
        followView.setVisibility(View.GONE);
        keyDescView = (TextView) findViewById(R.id.tv_akwf_key_desc);
        followTextView = (TextView) findViewById(R.id.tv_akwf_follow);
        // A type of "1" picks the first label suffix. Null or any other value picks the second.
        if (StringUtils.equals("1", type)) {
            keyDescView.setText(name + "相关职位：");
        } else {
            keyDescView.setText(name + "相关帖子：");
        }
        zhiyueModel.followingTag(this, categoryId, type, new FollowStatusCallback(this));
    }

    final void follow(int status) {
        // The follow text is made unclickable before the request goes out, so repeated taps do not
        // send duplicate follow calls while one is pending.
        followTextView.setClickable(false);
        zhiyueModel.follow(this, categoryId, status, type, new FollowResultCallback(this, status));
    }

    private void initTitleBar() {
        findViewById(R.id.iv_amw_back).setOnClickListener(new FinishClickListener(this));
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCodeFollow together with resultCode 1 triggers follow. Any other request or
        // result is passed to super and nothing else happens.
        if (requestCode == requestCodeFollow && resultCode == 1) {
            follow(followStatus);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the measured span covers the
        // parent's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates, so key handling is the parent's.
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
        // The stop is reported to the state monitor before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
