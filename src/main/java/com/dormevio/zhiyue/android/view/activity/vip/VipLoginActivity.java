/*
 * Hosts the login form and hands all of its logic to VipLoginHelper with no fragment, so register
 * results and the final RESULT_OK go through this activity. The caller's request code is also put
 * in the intent, so the helper can match the register screen's result against it. entry and
 * entryId travel as extras beside it. onResume and onActivityResult are forwarded so the helper
 * can pick up a pending WeChat code and a finished registration.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.auth.AuthRequestFactory;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;

/**
 * 登录页：手机验证码或密码登录（VipLoginHelper），登录后以 RESULT_OK 返回
 */
public class VipLoginActivity extends ZhiyueActivity {

    private static final String EXTRA_REQUEST_CODE = "requestCode";
    private static final String EXTRA_ENTRY = "entry";
    private static final String EXTRA_ENTRY_ID = "entryId";

    /**
     * Created in onCreateContent; onResume and onActivityResult call it directly, so they rely on
     * creation having run first.
     */
    VipLoginHelper loginHelper;

    /**
     * Started without a result, so onCreateContent reads the missing request code extra as 0.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, VipLoginActivity.class));
    }

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, VipLoginActivity.class);
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * entry and entryId tell where the login was asked for (a message, a post, a blacklist, ...).
     */
    public static void startWithEntry(Activity activity, int requestCode, AuthRequestFactory.AuthEntry entry, String entryId) {
        Intent intent = new Intent(activity, VipLoginActivity.class);
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        // entry must not be null, since its value is read here.
        intent.putExtra(EXTRA_ENTRY, entry.getValue());
        intent.putExtra(EXTRA_ENTRY_ID, entryId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.vip_login);
        // This is 0 when the screen was opened with start(); the helper then compares register
        // results against 0.
        int requestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0);
        loginHelper = new VipLoginHelper(this, (ViewGroup) findViewById(android.R.id.content), requestCode, null);
        // If the layout lacks a required field, the user sees an unknown-error notice and the
        // screen closes.
        if (!loginHelper.init(savedInstanceState, getIntent())) {
            notice(R.string.error_unknown);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loginHelper.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loginHelper.onActivityResult(requestCode, resultCode, data);
    }
}
