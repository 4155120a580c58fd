/*
 * Screen for replacing the phone number bound to the account, built on VipStepsActivity. onCreate
 * sets the layout, marks the step as VipStepType.CHANGEBIND, creates a MemberActionService from
 * the app model, and then wires the inherited input helpers, text watchers and button listeners.
 * The currently bound number comes from the intent and is shown colored at the end of a formatted
 * line. The confirm buttons and the new-number hint get their texts here.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.MemberActionService;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 
 * 更换手机号activity
 *
 */
@NBSInstrumented
public class VipChangeBindPhoneActivity extends VipStepsActivity {

	/**
	 * @param activity
	 * @param oldPhoneNum 显示已绑定手机号
	 */
	public static void launch(Activity activity, String oldPhoneNum){
		// The extra key must stay identical to the one read in initOldPhoneText.
		Intent intent = new Intent(activity,VipChangeBindPhoneActivity.class);
		intent.putExtra("OLD_NIND_PHONE", oldPhoneNum);
		activity.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(bundle);
		setContentView(R.layout.activity_vip_change_bind_phone);
		setSlideEnabled(false);
		// These inherited fields are assigned before the setup calls below run.
		stepType = VipStepType.CHANGEBIND.ordinal();
		application = (ZhiyueApplication) getApplication();
		memberActionService = new MemberActionService(application.getZhiyueModel());
		
		/** 设置标题栏 **/
		initTitleBar(R.string.user_info_change_phone, 0);
		initOldPhoneText();
		setPasswordVisible(false);
		initPhoneInput();
		bindTextWatchers();
		// sendVerifyClickListener is inherited. bindPhoneClickListener is a field initializer, so
		// it is already set when onCreate runs.
		findViewById(R.id.lay_verify_send).setOnClickListener(sendVerifyClickListener);
		findViewById(R.id.btn_phone_verify).setOnClickListener(bindPhoneClickListener);
		((TextView)findViewById(R.id.btn_phone_verify_unclickable)).setText(R.string.btn_ok);
		((TextView)findViewById(R.id.btn_phone_verify)).setText(R.string.btn_ok);
		((TextView)findViewById(R.id.phone_num_new)).setHint(R.string.vip_input_new_phone_num);
		NBSAppInstrumentation.activityCreateEndIns();
	}
	
	/**
	 * 初始化旧手机号文本
	 * */
	private void initOldPhoneText(){
		TextView textView = (TextView) findViewById(R.id.tv_vcbp_bindphone);
		String strPhoneNum =  getIntent().getStringExtra("OLD_NIND_PHONE");
		// A missing extra becomes an empty string, which leaves a zero-length colored span.
		if(strPhoneNum == null){
			strPhoneNum = "";
		}
		
		// The span covers the last strPhoneNum.length() characters, which assumes the format
		// string ends with the number. For example, a 20-character result holding an 11-character
		// number is colored from index 9 to 20. With EXCLUSIVE_INCLUSIVE, text later inserted at
		// the end would take the color too.
		String oldphonestring = String.format(getString(R.string.vip_old_bind_phone), strPhoneNum);
		SpannableString oldphone = new SpannableString(oldphonestring);
        oldphone.setSpan(new ForegroundColorSpan
                        (getResources().getColor(R.color.iOS7_f0__district)), 
                        oldphonestring.length() - strPhoneNum.length(), oldphonestring.length(), 
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		textView.setText(oldphone);
	}

	/**
	 * Back simply closes the screen, with no confirmation.
	 */
	@Override
	protected void onBackAction() {
		finish();
	}
	
	/**绑定输入框的文本监听**/
	private void bindTextWatchers(){
		// 文本框事件监听
		EditText editText = (EditText) findViewById(R.id.phone_num_new);
		// The new-number field and the code field each get their own watcher bound to this
		// activity.
		editText.addTextChangedListener(new PhoneTextWatcher(this));
		editText = (EditText) findViewById(R.id.input_verify_code);
		editText.addTextChangedListener(new VerifyCodeTextWatcher(this));
	}

	/**
	 * 确认绑定点击事件
	 */
	private View.OnClickListener bindPhoneClickListener = new BindPhoneClickListener(this);

	/**
	 * Colors the status bar through ImmersionBar and keeps the instance in the inherited
	 * immersionBar field.
	 */
	@Override
	public void initStatusBar() {
		immersionBar = ImmersionBar.with(this);
		immersionBar.statusBarColor(R.color.iOS7_d__district).init();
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
