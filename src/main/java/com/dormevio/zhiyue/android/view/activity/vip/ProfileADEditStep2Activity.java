/*
 * A screen that collects a contact phone number for a TougaoDraft. It reads the draft from the
 * "draft" intent extra and fills the phone field from the draft's contact when one exists. The
 * right header button, labeled "next", reads the trimmed phone and starts
 * ProfileADEditStep2SubmitTask with a callback that is given this activity.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ProfileADEditStep2Activity extends FrameActivity {
    Dialog dialog;
    /**
     * This comes from the intent and may be null when no draft extra was supplied.
     */
    TougaoDraft draft;
    ZhiyueModel zhiyueModel;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_profile_ad_edit_step_2);
        setSlideEnabled(false);
        setHeaderTitle(R.string.add_tel);
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();

        draft = (TougaoDraft) getIntent().getSerializableExtra("draft");

        initView();
    }

    private void initView() {
        // The draft and its contact are each checked for null, so a missing draft or a draft with
        // no contact leaves the phone field empty.
        if (draft != null) {
            if (draft.getContact() != null) {
                ((EditText) findViewById(R.id.post_phone)).setText(draft.getContact().getPhone());
            }
        }
    }

    @Override
    protected void setHeaderTitle(int stringId) {
        // The right button's label is set after the parent sets the title, which keeps the "next"
        // text in place over anything the parent put there.
        super.setHeaderTitle(stringId);
        TextView tvRight = (TextView) findViewById(R.id.btn_header_right_0);
        tvRight.setText(R.string.btn_next);
    }

    public void btnActionHeaderRight0(View v) {
        // The phone is only trimmed, with no format or emptiness check, so an empty value still
        // reaches the submit task.
        final String phone = ((EditText) findViewById(R.id.post_phone)).getText().toString().trim();

        new ProfileADEditStep2SubmitTask(this, phone).setCallback(new ProfileADEditStep2SubmitCallback(this)).execute(new Void[0]);
    }

    @Override
    public void initStatusBar() {
        // Devices that can't show dark status-bar text skip ImmersionBar styling.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        // 沉浸式处理
        immersionBar = ImmersionBar.with(this);
        immersionBar
                .statusBarColor(R.color.iOS7_l__district)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tracing calls wrap super.onCreate, so the span covers onCreateContent and the
        // initView work inside it.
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
