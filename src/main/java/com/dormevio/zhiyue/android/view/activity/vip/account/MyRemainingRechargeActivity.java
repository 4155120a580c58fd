/*
 * A recharge screen where the user types an amount and submits a top-up. Unlike the sibling
 * screens, setup happens directly in onCreate: content view, sliding menu, header, and then init.
 * init wires a price watcher, a RechargeAmountWatcher and a RechargeClickListener. validateAmount
 * and submitRecharge are package-visible so those helpers can call them. submitRecharge converts
 * the amount to cents for ZhiyueModel.topUpAdd. A child result under code 1 with RESULT_OK is
 * passed back to the caller as RESULT_OK.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class MyRemainingRechargeActivity extends ZhiyueSlideActivity {

    private EditText amountInput;

    View rechargeButton;

    /**
     * Holds 1, the same value that onActivityResult compares against as a literal.
     */
    private final int requestCode = 1;

    /**
     * The caller chooses the request code and gets RESULT_OK back through its own onActivityResult
     * when this screen closes after a successful child result.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MyRemainingRechargeActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // The content view must be set before initHeader and init, since both look up views by id.
        setContentView(R.layout.vip_activity_myremaining_recharge);
        initSlidingMenu(true);
        initHeader();
        init();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void init() {
        amountInput = (EditText) findViewById(R.id.et_vamr_recharge_value);
        StringUtils.addPriceWatcher(amountInput);
        amountInput.addTextChangedListener(new RechargeAmountWatcher(this));
        rechargeButton = findViewById(R.id.tv_vamr_recharge);

        rechargeButton.setOnClickListener(new RechargeClickListener(this));
        // The button starts disabled; nothing in this class enables it, so that is left to the
        // watcher it shares the activity with.
        rechargeButton.setEnabled(false);
    }

    private void initHeader() {
        findViewById(R.id.btn_header_right_0).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.header_title)).setText(R.string.recharge);
    }

    public void btnActionHeaderLeft(View view) {
        // Closes without calling setResult, so the caller sees RESULT_CANCELED.
        finish();
    }

    /**
     * Checks only that the text is non-blank and parses as a double. For example, "" shows the
     * enter-amount notice and "abc" shows the input-error notice, while "12.5" returns true.
     */
    final boolean validateAmount() {

        String amountStr = amountInput.getText().toString();

        if (StringUtils.isBlank(amountStr)) {
            notice("请输入充值金额");
            return false;
        }

        try {
            Double.parseDouble(amountStr);
        } catch (Exception e) {
            notice("充值金额输入错误");
            return false;
        }

        return true;
    }

    final void submitRecharge() {

        // An anonymous user causes the screen to be closed.
        if (((ZhiyueApplication) getApplicationContext()).getZhiyueModel()
                .isUserAnonymous()) {
            finish();
        }

        String amountStr = amountInput.getText().toString();
        long amount = 0;

        try {
            // Converts yuan to whole cents: "12.5" becomes 1250. If parsing fails, amount stays 0.
            amount = Math.round(Double.parseDouble(amountStr) * 100);
        } catch (Exception e) {
        }

        // The callback also receives the amount converted back to yuan, so 1250 becomes 12.5f
        // before formatFloat2 formats it.
        ZhiyueApplication.getInstance().getZhiyueModel().topUpAdd(getActivity(), amount,
                new RechargeTopUpCallback(this, StringUtils.formatFloat2(amount / 100f)));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful child result under code 1 is forwarded as RESULT_OK, and the screen closes.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void initStatusBar() {
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        // Uses a white status bar with dark icons, where supported.
        immersionBar.statusBarColor(R.color.bg_white).statusBarDarkFont(true).init();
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
