/*
 * Sends the trimmed text of the content field to the server through the app's API client on an
 * AsyncTask. It then toasts the outcome, and closes the screen only when the send succeeded. Blank
 * input sends nothing and shows nothing.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.ToastUtils;

/**
 * Feedback to the app's makers: the user's text is sent to the server.
 */
public class FeedbackActivity extends FrameActivity {

    EditText contentText;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback);
        initSlidingMenu();
        contentText = (EditText) findViewById(R.id.af_et_content);
        findViewById(R.id.af_root).setOnTouchListener(new FeedbackTouchListener(this));
        findViewById(R.id.af_btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    void submit() {
        final String content = contentText.getText().toString().trim();
        // Whitespace-only input trims to empty and returns without any message.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                // Runs off the UI thread, and any exception from the call is reported as a plain
                // failure.
                try {
                    return ZhiyueApplication.getInstance().getZhiyueApiClient().feedback(content);
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean success) {
                // onPostExecute runs on the UI thread, so the toast and finish are made there.
                ToastUtils.showToast(FeedbackActivity.this, success ? "提交成功" : "提交失败");
                if (success) {
                    finish();
                }
            }
        }.execute();
    }
}
