/*
 * Activity for creating or editing a job recommendation profile: name, phone, experience, a status
 * flag and chosen job categories. On create it wires views and listeners, links a horizontal
 * category strip with the embedded ExactPushFragment, prefills the phone of a logged-in user and
 * requests the saved resume; fillResume populates the form from a JobResumeBean. submit validates
 * the form, sends anonymous users to login under request 1001 and retries when that returns result
 * 1, and otherwise disables the submit button and saves through the model. The lifecycle overrides
 * also report to the instrumentation library.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;
import com.dormevio.zhiyue.android.model.meta.job.JobResumeBean;
import com.dormevio.zhiyue.android.model.meta.job.JobResumeData;
import com.dormevio.zhiyue.android.model.meta.job.ResumeBean;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.adapter.CategoryAdapter;
import com.dormevio.zhiyue.android.view.fragment.ExactPushFragment;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

/**
 * 精选职位推荐
 */
@NBSInstrumented
public class ModifyJobSummary extends ZhiyueSlideActivity {
    /**
     * Status sent with the resume as a string; 1 shows the checked icon, any other value the
     * unchecked one, and fillResume sets it from the saved resume.
     */
    int status = 1;
    /**
     * Cleared by fillResume once a saved resume is found.
     */
    boolean isNewResume = true;

    ZhiyueModel zhiyueModel;
    /** 提交点击按钮 */
    TextView submitText;
    /** 输入经验 */
    EditText experienceInput;
    /** 经验的布局 */
    private LinearLayout experienceLayout;
    /** 输入的姓名 */
    EditText nameInput;
    /** 输入的电话 */
    EditText phoneInput;
    /** 已选择的分类 */
    private RecyclerView recyclerView;
    /** 分类的适配器 */
    private CategoryAdapter categoryAdapter;
    /** 状态的标志 */
    private ImageView statusIcon;

    /** 状态勾选框旁的文字 */
    private TextView cbText;
    /** 开通消息通知的视图 */
    private LinearLayout notificationLayout;
    /** 开通消息通知点击按钮 */
    Button openNotificationButton;
    /** 顶部的提示 */
    private TextView tipHeader;

    /**
     * Replaced in onCreateContent by the launch intent's "subEntry" extra, which is null if the
     * caller put none.
     */
    String subEntry = "";


    /**
     * Both launchers put the caller's subEntry under the "subEntry" key, which onCreateContent
     * reads back.
     */
    public static void start(Activity activity, String subEntry) {
        Intent intent = new Intent(activity, ModifyJobSummary.class);
        intent.putExtra("subEntry", subEntry);
        activity.startActivity(intent);
    }

    /**
     * The caller receives this activity's result in its own onActivityResult under the request
     * code it passes here.
     */
    public static void startForResult(Activity activity, String subEntry, int REQUEST_JOB_MODIFY) {
        Intent intent = new Intent(activity, ModifyJobSummary.class);
        intent.putExtra("subEntry", subEntry);
        activity.startActivityForResult(intent, REQUEST_JOB_MODIFY);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_modify_job_summary);
        super.initSlidingMenu();
        slidingMenu.setTouchModeAbove(0);
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        subEntry = getIntent().getStringExtra("subEntry");
        //此处引用分类的Fragment
        ExactPushFragment fragment = (ExactPushFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_exact_push);
        //初始化view，设置监听
        initView();
        // initView must run before initListener, because the listeners are attached to fields that
        // initView fills; the other order would call setOnClickListener on null fields.
        initListener();
        //为设置分类页面的tab设置适配器
        categoryAdapter = new CategoryAdapter(this, recyclerView);
        //设置横向滑动的效果
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(categoryAdapter);
        //设置分类及分类下的item数据
        fragment.setRecyclerView(recyclerView);
        // Links the strip and the fragment both ways: the fragment gets the RecyclerView and the
        // strip's adapter gets the fragment's secondary adapter. The layout must host an
        // ExactPushFragment with this id, since the cast and both calls rely on it.
        categoryAdapter.setBaseAdapter(fragment.getSecondaryAdapter());

        // Anonymous users get no prefill and no resume request; they meet the login step only when
        // they submit.
        if (!zhiyueModel.isUserAnonymous()) {
            User user = zhiyueModel.getUser();
            if (user != null) {
                // Spaces are stripped from the account phone, so "138 0000 0000" becomes
                // "13800000000"; a phone without content leaves the field empty.
                phoneInput.setText(StringUtils.hasContent(user.getPhone()) ? user.getPhone().replaceAll(" ", "") : "");
            }
            loadResume();
        }
    }

    /**
     * 判断通知权限是否开启
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();

        NotificationManagerCompat compat = NotificationManagerCompat.from(this);

        boolean enabled = compat.areNotificationsEnabled();
        // The notification prompt is shown only while notifications are off.
        notificationLayout.setVisibility(enabled ? View.GONE : View.VISIBLE);

        // With notifications on, the header tip is shown for anonymous users and otherwise left as
        // fillResume set it; with them off, the tip is always hidden.
        if (enabled) {
            if (zhiyueModel.isUserAnonymous())
                tipHeader.setVisibility(View.VISIBLE);
        } else {
            tipHeader.setVisibility(View.GONE);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 初始化view
     */
    private void initView() {
        submitText = findViewById(R.id.btn_ok);
        experienceInput = findViewById(R.id.et_experience);
        experienceLayout = findViewById(R.id.ll_experience);
        nameInput = findViewById(R.id.et_name);
        phoneInput = findViewById(R.id.et_phone);
        recyclerView = findViewById(R.id.recyclerView);
        statusIcon = findViewById(R.id.iv_status);

        cbText = findViewById(R.id.tv_for_cb);
        notificationLayout = findViewById(R.id.ll_open_notification);
        openNotificationButton = findViewById(R.id.btn_open_notification);
        tipHeader = findViewById(R.id.tv_tip_header);
    }

    /**
     * 设置监听事件
     */
    private void initListener() {
        findViewById(R.id.btn_next).setOnClickListener(new NextStepClickListener(this));

        findViewById(R.id.btn_back1).setOnClickListener(new BackToStep1ClickListener(this));

        experienceLayout.setOnClickListener(new ShowKeyboardClickListener(this));

        cbText.setOnClickListener(new ToggleModeClickListener(this));

        statusIcon.setOnClickListener(new ToggleModeSecondaryClickListener(this));

        findViewById(R.id.header_finish).setOnClickListener(new SummaryCloseClickListener(this));

        submitText.setOnClickListener(new TrackAndProceedClickListener(this));

        openNotificationButton.setOnClickListener(new ListenerInstallClickListener(this));
    }

    /**
     * 状态选择的标志 icon
     *
     * @param status 状态
     */
    final void setStatusIcon(int status) {
        // Only 1 shows the checked icon; 0 or any other value shows the unchecked one.
        statusIcon.setImageResource(status == 1 ? R.drawable.cb_checked : R.drawable.cb_unchecked);
    }

    /**
     * 加载精选简历
     */
    private void loadResume() {
        zhiyueModel.jobResume(this, new ResumeLoadCallback(this));
    }

    /**
     * 提交简历的方法
     */
    public void submit() {
        // Checks run in order: name, phone present, phone format, categories, then login; the
        // first failure shows a notice and returns, so nothing is sent.
        String name = nameInput.getText().toString();

        if (StringUtils.isBlank(name)) {
            notice("\u8bf7\u586b\u5199\u59d3\u540d");
            return;
        }

        // The phone is cleaned by removeSpaces before both checks and is sent in that cleaned
        // form.
        String phone = ViewUtils.removeSpaces(phoneInput.getText().toString());

        if (StringUtils.isBlank(phone)) {
            notice("\u8bf7\u586b\u5199\u7535\u8bdd");
            return;
        }

        //判断是否是电话号码
        if (!StringUtils.isPhoneNumber(phone)) {
            notice("\u8bf7\u586b\u5199\u6b63\u786e\u7684\u7535\u8bdd");
            return;
        }

        String experienceInputText = experienceInput.getText().toString();
        // A blank experience is sent as an empty string instead of its whitespace.
        String experience = StringUtils.isBlank(experienceInputText) ? "" : experienceInputText;

        // status goes out as text, so 1 is sent as "1".
        String stat = String.valueOf(status);

        //得到分类的tab
        List<CategoryItemBean> tabData = categoryAdapter.getData();
        if (tabData == null || tabData.size() <= 0) {
            notice("\u8bf7\u5728\u4e0b\u65b9\u9009\u62e9\u671f\u671b\u804c\u4f4d");
            return;
        }
        StringBuilder builder = new StringBuilder();

        // Each category id is followed by a comma, so ids 3 and 7 give "3,7,"; null entries are
        // skipped.
        for (int i = 0, size = tabData.size(); i < size; i++) {
            CategoryItemBean data = tabData.get(i);
            if (data != null)
                builder.append(data.getCategoryId()).append(",");
        }

        // Login is checked only after the form passes; onActivityResult calls submit again when
        // request 1001 returns result 1, which re-reads and re-validates the current fields.
        if (zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.startForResult(this, 1001);
            return;
        }
        // The button is made unclickable before the request so repeat taps cannot send the same
        // resume twice while it is in flight.
        submitText.setClickable(false);
        zhiyueModel.saveResume(this, name, experience, phone, stat, builder.toString(), new SubmitResponseCallback(this));
    }

    /**
     * 填充简历数据
     *
     * @param JobResumeBean
     */
    final void fillResume(JobResumeBean JobResumeBean) {
        // A null bean or null data leaves the form untouched.
        if (JobResumeBean == null)
            return;
        JobResumeData data = JobResumeBean.getData();

        if (data == null)
            return;
        List<CategoryItemBean> category = data.getCategory();
        // Categories are applied even when no resume exists, so the strip fills as soon as the
        // data carries categories.
        categoryAdapter.setData(category);
        ResumeBean resume = data.getResume();

        if (resume != null) {

            // A saved resume switches both titles to the edit wording and fills the form fields
            // from it.
            isNewResume = false;
            ((TextView) findViewById(R.id.header_title)).setText("\u4fee\u6539\u7cbe\u9009\u804c\u4f4d\u63a8\u8350");
            ((TextView) findViewById(R.id.header_title1)).setText("\u4fee\u6539\u7cbe\u9009\u804c\u4f4d\u63a8\u8350");

            String exp = resume.getExperience();
            experienceInput.setText(TextUtils.isEmpty(exp) ? "" : exp);

            String name = resume.getName();
            nameInput.setText(TextUtils.isEmpty(name) ? "" : name);

            String phone = resume.getPhone();
            // The phone is overwritten only when the saved one has content; otherwise the account
            // phone set in onCreateContent stays.
            if (StringUtils.hasContent(phone))
                phoneInput.setText(phone);

            String s = resume.getStatus();
            // Empty or "0" gives 0 and "1" gives 1; any other value leaves status as it was, so
            // "2" keeps the default 1.
            if (TextUtils.isEmpty(s) || s.equals("0")) {
                status = 0;
            } else if (s.equals("1")) {
                status = 1;
            }

            setStatusIcon(status);
        }

        /*
         * 通知已开启且状态为 0 时显示顶部提示
         */
        NotificationManagerCompat compat = NotificationManagerCompat.from(this);
        boolean enabled = compat.areNotificationsEnabled();
        // The tip shows only when notifications are on and status is 0; a saved status of "1"
        // hides it.
        tipHeader.setVisibility(enabled && status == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1001 is the login that submit starts for anonymous users; only result 1 retries
        // the submission.
        if (requestCode == 1001 && resultCode == 1) {
            submit();
        }
    }


    /**
     * 监听返回键，当处于步骤2时，切换到步骤1
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        View step1View = findViewById(R.id.rl_step1);
        View step2View = findViewById(R.id.rl_step2);
        //处于page2时，点击返回键则切换到步骤1
        if (step2View.isShown()) {
            step1View.setVisibility(View.VISIBLE);
            step2View.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 系统支持状态栏深色字体时才设置沉浸栏
    @Override
    public void initStatusBar() {
        if (!ImmersionBar.isSupportStatusBarDarkFont())
            return;
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.bg_white).statusBarDarkFont(true).keyboardMode(512).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end call follows it, so the measurement
        // spans the whole base creation.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The start is reported before super.onStart and the stop before super.onStop, so the
        // monitor sees each change before the base class handles it.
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
