/*
 * Collects a red-package budget from three amount fields and a message, checks it, and submits it
 * through ZhiyueModel.redPacketAdd. The type passed in by start picks several things: the header
 * title, the message hint, the default message, and whether an article must be picked first. The
 * type is 2 or anything else, and defaults to 1. Amounts are typed as decimals and turned into
 * whole hundredths by rounding value*100. isAllAmountsValid, validateInput and save each repeat
 * that parsing, so the three blocks must stay in step. A RESULT_OK for request 2 closes the screen
 * with RESULT_OK for its own caller.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.app.Activity;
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
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class MyRedPackageCreateActivity extends FrameActivity {
    private EditText amountEdit;
    private EditText perDayEdit;
    private EditText perUserEdit;
    private EditText messageEdit;
    private TextView articleTextView;

    View selectArticleView;

    Button saveButton;
    ProgressBar progressBar;

    /**
     * Read once from the intent in onCreateContent; 2 selects the article-bound variant, any other
     * value the plain one.
     */
    int redPackageType;
    ZhiyueModel zhiyueModel;
    /**
     * Id of the chosen article; stays null until onActivityResult gets request 1 with RESULT_OK,
     * and is sent as-is, so it is null for the plain type.
     */
    String entryId;

    /**
     * Launches for a result so the caller's onActivityResult gets reqCode back; the list screen
     * passes 1 and treats RESULT_OK as a successful create.
     */
    public static void start(Activity act, int redPackageType, int reqCode) {
        Intent intent = new Intent(act, MyRedPackageCreateActivity.class);
        intent.putExtra("PROMOTION_RED_PACKAGE_TYPE", redPackageType);
        act.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreateContent(Bundle state) {
        super.onCreateContent(state);
        setContentView(R.layout.activity_my_red_package_create);
        initHeader(true);
        // A missing extra falls back to 1, which gives the plain variant.
        redPackageType = getIntent().getIntExtra("PROMOTION_RED_PACKAGE_TYPE", 1);
        if(redPackageType == 2){
            setHeaderTitle(R.string.agree_red_package);
        }else{
            setHeaderTitle(R.string.follow_red_package);
        }
        findViewById(R.id.btn_header_right_0).setVisibility(View.GONE);
        // init must follow setContentView and the type lookup, because it finds every view by id
        // and branches on redPackageType.
        init();
    }

    private void init() {
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();

        amountEdit = (EditText) findViewById(R.id.et_amrpc_amount);
        perDayEdit = (EditText) findViewById(R.id.et_amrpc_per_day);
        perUserEdit = (EditText) findViewById(R.id.et_amrpc_per_user);
        messageEdit = (EditText) findViewById(R.id.et_amrpc_red_package_message);
        selectArticleView = findViewById(R.id.ll_amrpc_select_article);
        articleTextView = (TextView) findViewById(R.id.tv_amrpc_article);
        saveButton = (Button) findViewById(R.id.btn_amrpc_save);
        progressBar = (ProgressBar) findViewById(R.id.header_progress);

        StringUtils.addPriceWatcher(amountEdit);
        StringUtils.addPriceWatcher(perDayEdit);
        StringUtils.addPriceWatcher(perUserEdit);

        // One focus listener instance and, below, one text watcher instance are shared by all
        // three amount fields, each of which also gets a price watcher.
        AmountFocusListener amountFocusListener = new AmountFocusListener(this);
        amountEdit.setOnFocusChangeListener(amountFocusListener);
        perDayEdit.setOnFocusChangeListener(amountFocusListener);
        perUserEdit.setOnFocusChangeListener(amountFocusListener);

        // Only type 2 shows the article row and wires its click; otherwise the row is hidden and
        // entryId is never set.
        if(redPackageType == 2){
            selectArticleView.setVisibility(View.VISIBLE);
            selectArticleView.setOnClickListener(new SelectArticleClickListener(this));
            messageEdit.setHint(R.string.red_package_agree_message_hint);
        }else{
            selectArticleView.setVisibility(View.GONE);
            messageEdit.setHint(R.string.red_package_message_hint);
        }

        saveButton.setOnClickListener(new SaveClickListener(this));
        // The save button starts disabled.
        saveButton.setEnabled(false);
        RedPackageTextWatcher redPackageTextWatcher = new RedPackageTextWatcher(this);
        amountEdit.addTextChangedListener(redPackageTextWatcher);
        perDayEdit.addTextChangedListener(redPackageTextWatcher);
        perUserEdit.addTextChangedListener(redPackageTextWatcher);
    }

    /**
     * True only when all three fields parse to a non-zero number of hundredths. A parse failure
     * leaves that field and every later one at 0, so an unparsable amount fails even if the others
     * are filled. Input under 0.005 rounds to 0 and counts as empty. No limits are compared and no
     * notice is shown.
     */
    final boolean isAllAmountsValid() {
        int amount = 0;
        int perDay = 0;
        int perUser = 0;

        try {
            amount = Math.round(Float.parseFloat(amountEdit.getText().toString()) * 100);
            perDay = Math.round(Float.parseFloat(perDayEdit.getText().toString()) * 100);
            perUser = Math.round(Float.parseFloat(perUserEdit.getText().toString()) * 100);
        } catch (Exception ignored) {
        }

        if (amount == 0) {
            return false;
        }

        if (perDay == 0) {
            return false;
        }

        if (perUser == 0) {
            return false;
        }

        return  true;
    }

    /**
     * Same parsing as isAllAmountsValid, then rules in this order, stopping with a notice at the
     * first failure: each field non-zero, perDay <= amount, perUser <= perDay, perUser <= 20000,
     * and for type 2 a non-blank entryId. Example: 1000, 500 and 300 become 100000, 50000 and
     * 30000, pass the ordering checks and fail the 20000 cap.
     */
    final boolean validateInput(){
        int amount = 0;
        int perDay = 0;
        int perUser = 0;

        try {
            amount = Math.round(Float.parseFloat(amountEdit.getText().toString()) * 100);
            perDay = Math.round(Float.parseFloat(perDayEdit.getText().toString()) * 100);
            perUser = Math.round(Float.parseFloat(perUserEdit.getText().toString()) * 100);
        } catch (Exception ignored) {
        }

        if (amount == 0) {
            notice("请输入红包金额");
            return false;
        }

        if (perDay == 0) {
            notice("请输入每日最多发放金额");
            return false;
        }

        if (perDay > amount) {
            notice("每日上限不能大于红包总金额");
            return false;
        }

        if (perUser == 0) {
            notice("请输入每个用户最高领取金额");
            return false;
        }

        if (perUser > perDay) {
            notice("每人领取上限不能大于每日红包上限");
            return false;
        }

        // 20000 hundredths is 200.00 in the entered unit.
        if(perUser>20000){
            notice("每个用户最高领取不能超过200元");
            return false;
        }

        if(redPackageType == 2){
            if(StringUtils.isBlank(entryId)){
                notice("请选择文章");
                return false;
            }
        }

        return  true;
    }

    /**
     * Parses the fields again and does not run validateInput itself, so the limits hold only if
     * the caller validated first. A parse failure returns before the progress bar appears, and
     * nothing is sent. A blank message is replaced by the type's default string.
     */
    final void save() {
        int amount = 0;
        int perDay = 0;
        int perUser = 0;

        String message = null;
        try {
            amount = Math.round(Float.parseFloat(amountEdit.getText().toString()) * 100);
            perDay = Math.round(Float.parseFloat(perDayEdit.getText().toString()) * 100);
            perUser = Math.round(Float.parseFloat(perUserEdit.getText().toString()) * 100);
            message = messageEdit.getText().toString();
            if (StringUtils.isBlank(message)) {
                if(redPackageType == 2){
                    message = getString(R.string.red_package_message_agress);
                }else{
                    message = getString(R.string.red_package_message_follow);
                }
            }
        } catch (Exception ignored) {
            return ;
        }

        // The progress bar is shown before the request; CreateRedPackageCallback gets this
        // activity and handles the outcome.
        progressBar.setVisibility(View.VISIBLE);
        zhiyueModel.redPacketAdd(getActivity(),
                redPackageType,
                amount,
                perDay,
                perUser,
                message,
                entryId,
                new CreateRedPackageCallback(MyRedPackageCreateActivity.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 brings the picked article: its title fills the row and its id becomes entryId;
        // both getters return null if data is null.
        if(requestCode == 1 && resultCode == RESULT_OK){
            articleTextView.setText(MyRedPackageSelectArticleActivity.getArticleTitle(data));
            entryId = MyRedPackageSelectArticleActivity.getEntryId(data);
        }else if(requestCode == 2 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void finish() {
        // super.finish runs first; the keyboard helper then uses selectArticleView as its anchor,
        // and the null check covers a finish before init has run.
        super.finish();
        if (selectArticleView != null) {
            ViewUtils.hideOrShowKeyboard(selectArticleView, getActivity(), true);
        }
    }

    @Override
    public void initStatusBar() {
        // On devices without dark status-bar font support, styling is skipped entirely and the
        // inherited immersionBar is left untouched.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) return;

        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.iOS7_h__district)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * This and the lifecycle overrides below only wrap the super call in the tracing agent's begin
     * and end hooks; the super call must stay between them.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
