/*
 * Screen for completing or editing the user's dating profile, hosted in a slide activity whose
 * sliding menu gets above-content touch mode 0. The header title and the newProfile flag depend on
 * whether a JiaoyouItemsBean arrived as the "data" extra. The JiaoYouEditView presenter receives
 * the intent and is forwarded resume, destroy and activity results. start does not open the screen
 * itself: it first fetches the user's own data through the app model and hands it to
 * JiaoYouInfoStarter. The other lifecycle overrides report to the NBS monitoring agent.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.Serializable;

@NBSInstrumented
public class JiaoYouInfoActivity extends ZhiyueSlideActivity {

    /**
     * Created in onCreateContent. onActivityResult uses it without a null check, so results are
     * expected only after content creation.
     */
    JiaoYouEditView presenter;

    private TextView tvTitle;

    /**
     * True when no existing profile was passed in. It is set once, in onCreateContent.
     */
    boolean newProfile = false;

    /**
     * Passes only the clip id, with no "data" extra, so the screen opens in new-profile mode.
     */
    public static void startWithClipId(Activity activity, String str, int i) {
        Intent intent = new Intent(activity, JiaoYouInfoActivity.class);
        intent.putExtra("clipId", str);
        activity.startActivityForResult(intent, i);
    }

    /**
     * Passing the bean as "data" opens the screen in edit mode with the edit title.
     */
    public static void startEditForResult(Activity activity, JiaoyouItemsBean jiaoyouItemsBean, String str, int i) {
        Intent intent = new Intent(activity, JiaoYouInfoActivity.class);
        intent.putExtra("data", jiaoyouItemsBean);
        intent.putExtra("clipId", str);
        activity.startActivityForResult(intent, i);
    }

    @Override
    protected void onCreateContent(Bundle bundle) {
        super.onCreateContent(bundle);
        setContentView(R.layout.activity_jiao_you_info);
        super.initSlidingMenu();
        this.slidingMenu.setTouchModeAbove(0);
        Serializable serializableExtra = getIntent().getSerializableExtra("data");
        tvTitle = (TextView) findViewById(R.id.header_title);
        // No existing profile passed in: the user is filling it in for the first time
        if (serializableExtra == null) {
            tvTitle.setText("完善我的交友资料");
            this.newProfile = true;
        } else {
            tvTitle.setText("修改资料");
            this.newProfile = false;
        }

        this.presenter = new JiaoYouEditView(this);
        // The presenter gets the full intent, so the "data" and "clipId" extras reach it.
        presenter.initialize(bundle, getIntent());

        findViewById(R.id.ajui_tv_ok).setOnClickListener(new GenderClickListener(this));
        findViewById(R.id.header_finish).setOnClickListener(new FinishOnClickListener(this));
    }

    /**
     * fetchDatingMe hands an implementation of this to PersonalInfoCallback for the datingMe
     * request.
     */
    interface OnBeanSelectedListener {
        void onBeanSelected(JiaoyouItemsBean jiaoyouItemsBean);
    }

    /**
     * Returns nothing, so the result reaches the caller only through the listener.
     */
    public static void fetchDatingMe(Context context, OnBeanSelectedListener onBeanSelectedListener) {
        ZhiyueApplication.getInstance().getZhiyueModel().datingMe(context, new PersonalInfoCallback(onBeanSelectedListener));
    }

    public static void start(Context context, String str) {
        // Requests the user's own dating data first, then lets JiaoYouInfoStarter act on it with
        // the same context and string.
        JiaoYouInfoActivity.fetchDatingMe(context, new JiaoYouInfoStarter(context, str));
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        if (this.presenter != null) {
            // Refreshes the presenter on every resume, the first one after creation included.
            this.presenter.onUserChanged(null, true);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            // The null check covers a destroy that comes before onCreateContent has built a
            // presenter.
            this.presenter.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards every result, whatever its request code, to the presenter.
        this.presenter.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void initStatusBar() {
        // Without dark status-bar font support, the default bar is left as is and immersionBar is
        // not set here.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }

        this.immersionBar = ImmersionBar.with(this);
        this.immersionBar.statusBarColor(R.color.bg_white).statusBarDarkFont(true).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
