/*
 * Shows a user's personal home page. In onCreate it reads the user id and tab from the intent and
 * checks whether the user is the viewer. onCreateContent then finds the views, sets up a
 * load-failed view with a retry callback, and starts a user detail fetch and a home page load
 * task. The load callback, close listener and refresh callback all receive this activity and work
 * through its fields, such as profileHelper and loadFailedHelper. Each onResume reloads the user's
 * shop when a controller exists, then rebuilds the three tracking beans and sends a timed event
 * built from them.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.EiDataBean;
import com.dormevio.zhiyue.android.api.model.meta.EiSourceBean;
import com.dormevio.zhiyue.android.api.model.meta.EventInfoBean;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ThreadCount;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.task.HomePageLoadTask;
import com.dormevio.zhiyue.android.view.task.UserDetailTask;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 个人主页
 */
@ThreadCount(32)
@NBSInstrumented
public class PersonalHomePageActivity extends FrameActivityBase {
    String itemId;
    boolean fromPush;
    /**
     * Tab value taken from the intent; it is stored here but not read again in this class.
     */
    int fromType;
    String userId;
    ZhiyueModel zhiyueModel;
    /**
     * False when the model is null or the intent's user id is not the current user.
     */
    private boolean isSelf;

    View rootView;
    private RelativeLayout headerLayout;
    private ImageView finishButton;
    private RoundImageView avatarView;
    private TextView nameText;
    private LinearLayout rightLayout;
    private LinearLayout topTabsLayout;
    private NormalListTagView topTagView;
    private ZhiyueApplication zhiyueApplication;
    private LoadMoreListView listView;
    private EiDataBean eiDataBean;

    /**
     * Not assigned in this class; every use checks it for null first, so until a callback sets it,
     * resume, refreshTabs and activity results do nothing with it.
     */
    PersonalHomePageController profileHelper;
    private ViewStub loadFailedStub;

    /**
     * Inflates the failed state from the stub when needed; its retry callback holds this activity.
     */
    LoadFailedView loadFailedHelper;

    private EiSourceBean eiSourceBean;
    private EventInfoBean eventInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());

        // These fields are filled before super.onCreate, so they are already set when
        // onCreateContent runs.
        userId = ExpertNavigator.getUserId(this.getIntent());
        fromType = ExpertNavigator.getShowTab(getIntent());
        zhiyueApplication = (ZhiyueApplication) getActivity().getApplication();
        zhiyueModel = zhiyueApplication.getZhiyueModel();
        isSelf = zhiyueModel != null && zhiyueModel.isMe(userId);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setTheme(R.style.app_theme);
        setContentView(R.layout.activity_personal_home_page);

        // Both values come from the activity's own intent through the navigator helpers.
        fromPush = ExpertNavigator.getSendAsFinish(this.getActivity().getIntent());
        itemId = ExpertNavigator.getItemId(this.getActivity().getIntent());

        initStatusBar();
        initView();
        fetchUserInfo();
        loadHomeData();
    }

    private void fetchUserInfo() {
        // Skipped when userId is null or has no content. The model is taken from the application
        // singleton, and the second argument to loadUser is null.
        if (StringUtils.hasContent(userId)) {
            ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
            UserDetailTask userDetailTask = new UserDetailTask(zhiyueModel);
            userDetailTask.loadUser(userId, null);
        }
    }

    /**
     * 加载个人主页数据
     */
    public void loadHomeData() {
        // 主页数据
        new HomePageLoadTask(zhiyueModel, userId).setCallback(
                new PersonalHomePageLoadCallback(PersonalHomePageActivity.this)).execute();
    }

    private void initView() {
        rootView = findViewById(R.id.home_page_root);
        headerLayout = (RelativeLayout) findViewById(R.id.personal_home_page_header);
        finishButton = (ImageView) findViewById(R.id.header_finish);
        avatarView = (RoundImageView) findViewById(R.id.personal_avatar);
        nameText = (TextView) findViewById(R.id.text_name);
        rightLayout = (LinearLayout) findViewById(R.id.lin_right);
        topTagView = (NormalListTagView) findViewById(R.id.personal_nltv_top);
        listView = (LoadMoreListView) findViewById(R.id.personal_home_page_list);
        loadFailedStub = (ViewStub) findViewById(R.id.personal_home_page_load_failed_stub);
        topTabsLayout = (LinearLayout) findViewById(R.id.home_page_ll_top_tabs);
        // Takes the stub by reference; nothing else inflates it here.
        loadFailedHelper = new LoadFailedView(loadFailedStub,  new PersonalHomePageRefreshCallback(this));
        finishButton.setOnClickListener(new PersonalHomePageCloseListener(this));

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());

        super.onResume();
        // The TextUtils check also covers an empty id, so an empty user id never reaches
        // loadUserShop.
        if (profileHelper != null && userId != null && !TextUtils.isEmpty(userId)) {
            profileHelper.loadUserShop(userId);
        }

        // Must come first: the three beans are only created in cleanData, so without it the
        // setters below would hit null on the first resume. Rebuilding also keeps values from an
        // earlier resume out of this event.
        cleanData();
        // The event type, page name and clip id are fixed strings, so every resume reports the
        // same payload.
        eventInfoBean.setT("900022");
        eiSourceBean.setPage("profileDetail");
        eiDataBean.setClipId("1013");
        eventInfoBean.setS(eiSourceBean);
        eventInfoBean.setD(eiDataBean);
        Gson gson = new Gson();
        EventReporter eventReporter = new EventReporter();
        // The JSON of eventInfoBean, with its source and data beans nested inside, is serialized
        // through the monitoring agent's Gson wrapper.
        eventReporter.logTimedEvent("2", "10013", !(gson instanceof Gson) ? gson.toJson(eventInfoBean) : NBSGsonInstrumentation.toJson(gson, eventInfoBean));
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Called from outside this class; it does nothing until a controller is set.
     */
    public void refreshTabs() {
        if (profileHelper != null)
            profileHelper.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 4 triggers a refresh; other codes, and
        // cancelled results, are ignored here.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            if (profileHelper != null)
                profileHelper.refresh();
        }
    }

    @Override
    public void initStatusBar() {
        //判断是否支持状态栏字体变色
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor("#FF00ABF4")
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * The null assignments before each new object have no further effect, since each field is
     * immediately replaced by a fresh bean.
     */
    private void cleanData() {
        //主页埋点数据
        eiDataBean = null;
        eiDataBean = new EiDataBean();
        eiSourceBean = null;
        eiSourceBean = new EiSourceBean();
        eventInfoBean = null;
        eventInfoBean = new EventInfoBean();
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
