/*
 * Entry screen offering two choices: looking for a job, or hiring. A tap on either one first logs
 * a click event, then runs a JobChooseQuery with type 1 or 2. A JobChooseCallback given the same
 * type handles the result. onCreate asks to close this screen if another instance is already on
 * top of the ActivityStack. The other lifecycle overrides wrap their super calls in
 * network-monitoring instrumentation calls.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class JobChooseActivity extends ZhiyueSlideActivity implements View.OnClickListener {

    private ZhiyueApplication application;

    private LinearLayout wantJobLayout;
    private LinearLayout findWorkLayout;

    ZhiyueModel zhiyueModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // finish() only schedules the close. Execution continues, and super.onCreate must still be
        // called, because Android throws if an activity skips it.
        if (ActivityStack.getInstance().getTopActivity() instanceof JobChooseActivity) {
            finish();
        }
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_job_choose);
        application = (ZhiyueApplication) getApplication();
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        initView();
    }

    private void initView() {
        // Any exception here, such as a missing view id, is logged and leaves the screen up with
        // the remaining listeners unset, so those taps do nothing.
        try {
            View view = findViewById(R.id.ljc_header);
            view.setVisibility(View.VISIBLE);
            findViewById(R.id.ljc_btn_back).setOnClickListener(new BackClickListener(this));
            wantJobLayout = (LinearLayout) findViewById(R.id.ljc_ll_want_job);
            findWorkLayout = (LinearLayout) findViewById(R.id.ljc_ll_find_work);
            findWorkLayout.setOnClickListener(this);
            wantJobLayout.setOnClickListener(this);

        } catch (Exception ex) {
            Logger.errorWithThrowable("JobChooseActivity", "initView error : ", ex);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The job-seeking choice sends type 1 and logs the RESUME network type; the hiring choice
        // sends type 2 and logs CORP.
        if (v.getId() == R.id.ljc_ll_want_job) {
            trackWantJob("choosePage");
            requestJobs(1);
        } else if (v.getId() == R.id.ljc_ll_find_work) {
            trackFindWork("choosePage");
            requestJobs(2);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void requestJobs(int type) {
        // A new query is built on each click, so repeated taps start separate requests, each with
        // its own callback.
        JobChooseQuery mQuery = new JobChooseQuery(this, type);
        mQuery.setCallback(new JobChooseCallback(this, type)).execute();
    }


    /**
     * Differs from trackWantJob only in the fourth argument; both pass an empty string as the
     * fifth.
     */
    private void trackFindWork(String path) {
        EventReporter reporter = new EventReporter();
        reporter.logClickEvent(EventReporter.EventSource.NEW_JOB, EventReporter.NetworkType.JOB_ENTRY,
                EventReporter.ActionPage.SELECT_ENTRY, EventReporter.NetworkType.CORP, "",
                EventReporter.ActionSource.SELECT_ENTRY, EventReporter.ActionTarget.BUTTON, path);
    }

    private void trackWantJob(String path) {
        EventReporter reporter = new EventReporter();
        reporter.logClickEvent(EventReporter.EventSource.NEW_JOB, EventReporter.NetworkType.JOB_ENTRY,
                EventReporter.ActionPage.SELECT_ENTRY, EventReporter.NetworkType.RESUME, "",
                EventReporter.ActionSource.SELECT_ENTRY, EventReporter.ActionTarget.BUTTON, path);
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end calls bracket super.onRestart so the restart time is measured.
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
        // Reports the start before the base handling runs.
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
