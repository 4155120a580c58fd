/*
 * Sets up the bind-phone step on top of VipStepsActivity. startForResult packs the phone and
 * action into the intent. onCreateContent sets the layout, marks the step as BIND, creates the
 * member action service from the app's model and hides the password input. The phone field is
 * prefilled, and both the phone and code fields get watchers. The send button uses the inherited
 * sendVerifyClickListener, and the submit button gets a BindPhoneClickListener.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.MemberActionService;

/**
 * 绑定手机号：发帖、评论、购票等要求实名的操作先经此页，绑定成功以 RESULT_OK 返回
 */
public class VipBindPhoneActivity extends VipStepsActivity {

    private static final String EXTRA_PHONE = "phone";
    private static final String EXTRA_ACTION = "action";

    /**
     * phone prefills the input; action names the step ("bind").
     */
    public static void startForResult(Activity activity, int requestCode, String phone, String action) {
        Intent intent = new Intent(activity, VipBindPhoneActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_ACTION, action);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_vip_change_bind_phone);
        // stepType stores the ordinal of VipStepType, so reordering that enum changes the value
        // kept here.
        stepType = VipStepType.BIND.ordinal();
        application = ZhiyueApplication.getInstance();
        memberActionService = new MemberActionService(application.getZhiyueModel());
        initTitleBar(R.string.add_tel, 0);
        setPasswordVisible(false);
        EditText phoneEdit = (EditText) findViewById(R.id.phone_num_new);
        String phone = getIntent().getStringExtra(EXTRA_PHONE);
        // Null, empty and whitespace-only extras are skipped, and the field keeps its layout
        // content.
        if (StringUtils.isNotBlank(phone)) {
            phoneEdit.setText(phone);
        }
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        ((EditText) findViewById(R.id.input_verify_code)).addTextChangedListener(new VerifyCodeTextWatcher(this));
        initPhoneInput();
        findViewById(R.id.lay_verify_send).setOnClickListener(sendVerifyClickListener);
        findViewById(R.id.btn_phone_verify).setOnClickListener(new BindPhoneClickListener(this));
    }
}
