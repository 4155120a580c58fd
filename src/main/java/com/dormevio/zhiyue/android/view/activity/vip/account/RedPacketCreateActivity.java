/*
 * Sends a red packet to one user. The user id comes from the intent built by createIntent or,
 * after recreation, from saved state. onCreateContent restores fields, shows an error and closes
 * when the id is blank, then binds views and gives this activity to the listeners and the amount
 * watcher. submitCreate converts the amount to cents and calls ZhiyueModel.redPacketAdd, showing
 * the header progress bar. A result under code 1 with RESULT_OK reloads the target user's data
 * through HomePageLoadTask.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.task.HomePageLoadTask;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class RedPacketCreateActivity extends ZhiyueSlideActivity {
    private EditText amountEdit;
    private EditText saysEdit;
    String userId;
    TextView moneyText;
    Button saveButton;
    String redPacketId;
    String amount;
    String message;

    /**
     * These keys serve both as intent extra names and as saved-state keys; createIntent uses only
     * USER_ID.
     */
    static String MESSAGE = "MESSAGE";
    static String USER_ID = "USER_ID";
    static String RED_PACKET_ID = "RED_PACKET_ID";
    static String AMOUNT = "AMOUNT";
    ProgressBar progressBar;

    /**
     * Returns the intent without starting it, so the caller chooses how to launch it.
     */
    public static Intent createIntent(Context context, String userId) {
        Intent intent = new Intent(context, RedPacketCreateActivity.class);
        intent.putExtra(USER_ID, userId);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {

            loadUserData();

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // All four values are written here and read back in onCreateContent, so a recreated
        // activity keeps them.
        outState.putString(USER_ID, userId);
        outState.putString(RED_PACKET_ID, redPacketId);
        outState.putString(AMOUNT, amount);
        outState.putString(MESSAGE, message);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        // Saved state takes precedence; the intent extra is read only on a fresh start.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString(USER_ID);
            redPacketId = savedInstanceState.getString(RED_PACKET_ID);
            amount = savedInstanceState.getString(AMOUNT);
            message = savedInstanceState.getString(MESSAGE);
        } else {
            userId = getIntent().getStringExtra(USER_ID);
        }

        // A missing or blank id shows the unknown-error notice and closes the screen.
        if (StringUtils.isBlank(userId)) {
            notice(R.string.error_unknown);
            finish();
        }

        setContentView(R.layout.activity_redpacket);

        findViewById(R.id.btn_header_left).setOnClickListener(new RedPacketBackClickListener(this));

        findViewById(R.id.tv_ar_about).setOnClickListener(new RedPacketAboutClickListener(this));

        amountEdit = (EditText) findViewById(R.id.et_ar_amount);
        saysEdit = (EditText) findViewById(R.id.et_ar_says);
        moneyText = (TextView) findViewById(R.id.tv_ar_money);
        saveButton = (Button) findViewById(R.id.btn_ar_save);
        progressBar = (ProgressBar) findViewById(R.id.header_progress);

        // The price watcher is attached before the amount watcher that receives this activity.
        StringUtils.addPriceWatcher(amountEdit);

        amountEdit.addTextChangedListener(new RedPacketAmountWatcher(this));

        saveButton.setOnClickListener(new RedPacketSaveClickListener(this));
    }

    final void submitCreate() {
        final int amount;
        final String says;
        try {
            // Converts yuan to cents as a float, so "5.5" becomes 550. A parse failure returns
            // silently before the progress bar is shown.
            amount = Math.round(Float.parseFloat(amountEdit.getText().toString()) * 100);
            says = saysEdit.getText().toString();
        } catch (Exception e) {
            return;
        }
        // The progress bar is shown only once the input has parsed.
        progressBar.setVisibility(View.VISIBLE);

        // The callback keeps the message and the amount in cents alongside the activity.
        ZhiyueApplication.getInstance().getZhiyueModel()
                .redPacketAdd(getActivity(), 3, amount, 0, 0, says, userId,
                        new RedPacketAddCallback(this, says, amount));
    }

    private void loadUserData() {
        // The progress bar is shown before the load; the load callback receives this activity.
        progressBar.setVisibility(View.VISIBLE);
        new HomePageLoadTask(ZhiyueApplication.getInstance().getZhiyueModel(), userId)
                .setCallback(new RedPacketUserLoadCallback(this))
                .execute(new Void[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing brackets super.onCreate, which also triggers onCreateContent.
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
