/*
 * Registers a new account with phone, code and password, using the change-phone layout that
 * VipStepsActivity drives. It sets stepType to REGISTER, shows the password field, and attaches
 * PhoneTextWatcher and VerifyCodeTextWatcher to the two inputs. A click on the submit button calls
 * submitRegister, whose success finishes the screen with RESULT_OK.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.MemberActionService;

/**
 * 注册：手机号、验证码和密码，注册成功即登录，以 RESULT_OK 返回
 */
public class VipRegisterActivity extends VipStepsActivity {

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, VipRegisterActivity.class), requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_vip_change_bind_phone);
        stepType = VipStepType.REGISTER.ordinal();
        // Set here because the base class leaves these null, and sendVerifyCode and submitRegister
        // call the service.
        application = ZhiyueApplication.getInstance();
        memberActionService = new MemberActionService(application.getZhiyueModel());
        initTitleBar(R.string.btn_next, 0);
        setPasswordVisible(true);
        initPhoneInput();
        ((android.widget.EditText) findViewById(R.id.phone_num_new)).addTextChangedListener(new PhoneTextWatcher(this));
        ((android.widget.EditText) findViewById(R.id.input_verify_code)).addTextChangedListener(new VerifyCodeTextWatcher(this));
        // The send area requests a code through the base listener, and the clickable submit button
        // registers.
        findViewById(R.id.lay_verify_send).setOnClickListener(sendVerifyClickListener);
        findViewById(R.id.btn_phone_verify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRegister();
            }
        });
    }
}
