/*
 * Lets the user choose between a corporate and a personal account and then runs the matching
 * follow-up. Clicking either option row sets selectedType and repaints both check icons. Submit
 * then starts UplevelCorporateTask for the corporate choice, or opens WhatICanDoActivity with
 * request code 4 for the personal choice. The screen is started for a result, and onActivityResult
 * turns either outcome into a result code for its own caller before finishing. The lifecycle
 * overrides only wrap the superclass calls with instrumentation hooks.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.vip.account.WhatICanDoActivity;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class CorporateOrPersonalActivity extends FrameActivity implements View.OnClickListener{

	private ZhiyueApplication application;
	
	private LinearLayout corporateLayout;
	private ImageView corporateIcon;
	private LinearLayout personalLayout;
	private ImageView personalIcon;
	private TextView submitButton;


    //	1:企业 2:个人 默认为1
    private int selectedType = 1;
	ZhiyueModel zhiyueModel;

	/**
	 * Opens the chooser for a result. The caller's onActivityResult receives requestCode together
	 * with 10081 or 10082 as set below.
	 */
	public static void start(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, CorporateOrPersonalActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}
	
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		// The layout must be set before initView, because every findViewById call there resolves
		// against it.
		setContentView(R.layout.activity_corporate_or_personal);
		application = (ZhiyueApplication) this.getApplication();
		zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
		initView();
	}
	
	private void initView() {
		// A missing view or wrong view type makes a lookup or cast throw. The exception is logged,
		// and any listeners after the failing line are not attached.
		try {
			findViewById(R.id.btn_back).setOnClickListener(new CorporateOrPersonalCloseListener(this));
			submitButton = (TextView) findViewById(R.id.tv_btn_submit);
			submitButton.setOnClickListener(this);
			corporateIcon = (ImageView) findViewById(R.id.iv_cop_is_corporate);
			personalIcon = (ImageView) findViewById(R.id.iv_cop_is_personal);
			corporateLayout = (LinearLayout) findViewById(R.id.ll_cop_is_corporate);
			personalLayout = (LinearLayout) findViewById(R.id.ll_cop_is_personal);
			corporateLayout.setOnClickListener(this);
			personalLayout.setOnClickListener(this);

		} catch (Exception e) {
			Logger.errorWithThrowable("CorporateOrPersonalActivity", "initView error : ", e);
		}
		
	}


	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Submit acts on the current selectedType, which starts at 1. Pressing submit without
		// touching an option therefore takes the corporate path.
		if(v.getId() == R.id.tv_btn_submit){
			if(selectedType==1){
				submit();
			}else if(selectedType==2) {
                // onActivityResult matches request code 4 and finishes with 10082, whatever result
                // code the opened activity sets.
                WhatICanDoActivity.launchFromProfile(getActivity(), 4, "", true);
			}
		}else if(v.getId() == R.id.ll_cop_is_corporate){
			this.selectedType = 1;
			updateSelection();
		}else if(v.getId() == R.id.ll_cop_is_personal){
			this.selectedType = 2;
			updateSelection();
		}
		NBSActionInstrumentation.onClickEventExit();
	}
	
	/**
	 * Shows the selected drawable on the chosen option and the unselected drawable on the other. A
	 * selectedType other than 1 or 2 leaves both icons as they are.
	 */
	private void updateSelection() {
		final Resources res = this.getResources();
		if(selectedType==1){
			corporateIcon.setImageDrawable(res.getDrawable(R.drawable.corporate_or_personal_selected));
			personalIcon.setImageDrawable(res.getDrawable(R.drawable.corporate_or_personal_unselected));
		}else if(selectedType==2) {
			corporateIcon.setImageDrawable(res.getDrawable(R.drawable.corporate_or_personal_unselected));
			personalIcon.setImageDrawable(res.getDrawable(R.drawable.corporate_or_personal_selected));
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 0x2766 finishes with 10081 only when it comes back with RESULT_OK. Request 4
		// finishes with 10082 for any result code, so backing out of WhatICanDoActivity also
		// closes this screen.
		if(requestCode == 0x2766&&resultCode==Activity.RESULT_OK) {
			setResult(10081);
			finish();
		}else if (requestCode == 4) {
			setResult(10082);
			finish();
		}
	}

	/**
	 * The event is logged before the task starts, so the click is recorded even if the request
	 * later fails.
	 */
	public void submit() {
		logUpgradeEvent(EventReporter.ActionSource.CLICK);
		new UplevelCorporateTask(this).setCallback(new UplevelCorporateCallback(this)).execute();
	}

	/**
	 * Records a view event for the corporate page with the upgrade target. action tells how it was
	 * triggered, for example CLICK from submit.
	 */
	final void logUpgradeEvent(String action) {
		new EventReporter().logView(EventReporter.ActionPage.CORPORATE, EventReporter.ActionTarget.UPGRADE, "", action, "", "", "");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate, and the end hook runs after it, so the traced span
		// covers the superclass creation work.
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
