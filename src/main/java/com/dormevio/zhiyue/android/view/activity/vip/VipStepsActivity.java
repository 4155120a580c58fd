/*
 * Shared base for the phone-and-code step screens. A subclass sets the layout, stepType,
 * application and memberActionService, then calls initTitleBar, setPasswordVisible and
 * initPhoneInput. Inputs are read from the views by id each time and trimmed, and a missing view
 * gives an empty string. sendVerifyCode asks for an SMS code. submitBind and submitRegister send
 * the form and report through onStepResult, which finishes with RESULT_OK on success and otherwise
 * stays with a failure notice. Back, by button or key, finishes with RESULT_CANCELED.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.task.MemberActionService;

/**
 * 手机号+验证码的步骤页（注册、绑定手机、更换手机）的公共部分：标题栏、输入框、发送验证码和提交
 */
public class VipStepsActivity extends ZhiyueSlideActivity {

    /**
     * Holds a VipStepType ordinal set by the subclass.
     */
    protected int stepType;
    protected ZhiyueApplication application;
    /**
     * The subclass must set this before sendVerifyCode, submitBind or submitRegister run, since
     * they call it directly.
     */
    protected MemberActionService memberActionService;

    /**
     * A single listener that subclasses attach to their send-code view.
     */
    protected View.OnClickListener sendVerifyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            sendVerifyCode();
        }
    };

    protected void initTitleBar(int titleRes, int rightRes) {
        TextView title = (TextView) findViewById(R.id.header_title);
        // A title resource of 0, or a layout without a title, keeps the layout's text.
        if (title != null && titleRes != 0) {
            title.setText(titleRes);
        }
        View back = findViewById(R.id.btn_header_left);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackAction();
                }
            });
        }
    }

    protected void setPasswordVisible(boolean visible) {
        View password = findViewById(R.id.input_password);
        if (password != null) {
            password.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Starts with the submit button unclickable until phone and code are typed.
     */
    protected void initPhoneInput() {
        // Call this after setContentView, since updateSubmitButton looks the views up by id.
        updateSubmitButton();
    }

    /**
     * Shared by the header button and the hardware back key, so both report a cancel.
     */
    protected void onBackAction() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    String getInput(int id) {
        EditText editText = (EditText) findViewById(id);
        // A missing view gives "", so the blank checks treat it as empty instead of throwing.
        return editText == null ? "" : editText.getText().toString().trim();
    }

    String getPhone() {
        return getInput(R.id.phone_num_new);
    }

    String getVerifyCode() {
        return getInput(R.id.input_verify_code);
    }

    String getPassword() {
        return getInput(R.id.input_password);
    }

    /**
     * Shows the clickable submit button once both phone and code are filled.
     */
    void updateSubmitButton() {
        // For example, a filled phone with a code of only spaces trims to "" and keeps the
        // unclickable button shown.
        boolean ready = StringUtils.isNotBlank(getPhone()) && StringUtils.isNotBlank(getVerifyCode());
        View clickable = findViewById(R.id.btn_phone_verify);
        View unclickable = findViewById(R.id.btn_phone_verify_unclickable);
        // Either button may be absent from a layout, and only those found are toggled; when both
        // exist, exactly one is visible.
        if (clickable != null) {
            clickable.setVisibility(ready ? View.VISIBLE : View.GONE);
        }
        if (unclickable != null) {
            unclickable.setVisibility(ready ? View.GONE : View.VISIBLE);
        }
    }

    void sendVerifyCode() {
        String phone = getPhone();
        // Checked after trimming, so a phone of only spaces counts as blank.
        if (StringUtils.isBlank(phone)) {
            notice("请输入手机号");
            return;
        }
        // Nothing here blocks a second send while one is pending.
        memberActionService.sendSms(0, "", phone, "", new AsyncQueryTask.LoadCallback() {
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception error, Object result, int count) {
                if (error != null) {
                    notice(R.string.error_get_fail);
                } else {
                    notice("验证码已发送");
                }
            }
        });
    }

    /**
     * Binds (or changes) the phone of the logged-in user; RESULT_OK when the server took it.
     */
    void submitBind() {
        // Success means no error and a non-null result; an empty code is still sent.
        memberActionService.changePhone(getPhone(), getVerifyCode(), false, false, new AsyncQueryTask.LoadCallback() {
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception error, Object result, int count) {
                onStepResult(error == null && result != null);
            }
        });
    }

    /**
     * Creates the account and logs it in; RESULT_OK when the startup came back.
     */
    void submitRegister() {
        // Empty strings fill the arguments this form does not collect.
        memberActionService.createMember(getPhone(), "", getPassword(), getVerifyCode(), "", false, false,
                new MemberActionService.ActionCallback() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void handle(Exception error, ActionMessage actionMessage) {
                        // handle and onStartupResult both report through onStepResult, and a
                        // success from either finishes the screen.
                        onStepResult(error == null && actionMessage != null);
                    }

                    @Override
                    public void onStartupResult(Exception error, AppStartup startup) {
                        onStepResult(error == null && startup != null);
                    }
                });
    }

    /**
     * Failure keeps the screen open with its inputs, so the user can retry.
     */
    void onStepResult(boolean success) {
        if (success) {
            notice(R.string.action_success);
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            notice(R.string.action_fail);
        }
    }
}
