/*
 * Runs the daily sign-in against the API and shows its progress in the status text. On create, an
 * anonymous user is first sent to VipLoginActivity. A login returning RESULT_OK then signs in, and
 * any other result closes this screen. A logged-in user is signed in at once only when started
 * with signNow, and otherwise by tapping the sign button. A successful sign-in sets RESULT_OK for
 * a caller waiting on a result.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.VoUserSign;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * 每日签到：打开即签到（signNow 为 true 时），显示签到结果；未登录先登录
 */
public class VipSignInActivity extends ZhiyueSlideActivity {

    private static final String EXTRA_SIGN_NOW = "signNow";
    /**
     * Only this screen's own login request is handled in onActivityResult.
     */
    private static final int REQUEST_LOGIN = 1;

    TextView statusText;

    /**
     * requestCode 0 starts it without waiting for a result.
     */
    public static void start(Activity activity, boolean signNow, int requestCode) {
        Intent intent = new Intent(activity, VipSignInActivity.class);
        intent.putExtra(EXTRA_SIGN_NOW, signNow);
        // Any code of 0 or below starts the screen without a result, so -1 behaves like 0.
        if (requestCode > 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_vip_sign_in);
        initSlidingMenu();
        ((TextView) findViewById(R.id.header_title)).setText("签到");
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        statusText = (TextView) findViewById(R.id.avs_tv_status);
        findViewById(R.id.avs_tv_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sign();
            }
        });
        // signNow is not consulted after a login; sign runs whenever the login succeeds.
        if (ZhiyueApplication.getInstance().getZhiyueModel().isUserAnonymous()) {
            VipLoginActivity.startForResult(this, REQUEST_LOGIN);
        } else if (getIntent().getBooleanExtra(EXTRA_SIGN_NOW, false)) {
            sign();
        }
    }

    void sign() {
        // Each call starts a new task, so tapping while one runs sends another request.
        new AsyncQueryTask<VoUserSign>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                result.result = ZhiyueApplication.getInstance().getZhiyueApiClient().userSign();
            }
        }.setCallback(new AsyncQueryTask.LoadCallback<VoUserSign>() {
            @Override
            public void onBegin() {
                // Shown as soon as the task begins, before the request returns.
                statusText.setText("签到中…");
            }

            @Override
            public void handle(Exception error, VoUserSign result, int count) {
                // Success needs no error and a non-null response.
                statusText.setText(error == null && result != null ? "今日已签到" : "签到失败，请稍后再试");
                if (error == null && result != null) {
                    // The screen stays open, so the caller receives RESULT_OK only when the user
                    // leaves.
                    setResult(RESULT_OK);
                }
            }
        }).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == RESULT_OK) {
                sign();
            } else {
                // Without a login there is nothing to sign, so the screen closes.
                finish();
            }
        }
    }
}
