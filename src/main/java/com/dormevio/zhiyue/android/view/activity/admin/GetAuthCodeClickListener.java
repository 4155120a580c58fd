/*
 * Reads the typed number and refuses a blank one with a toast. Otherwise it disables the button
 * and asks the model, on a background task, to text a code. An error, a missing response or a
 * non-zero code makes the button tappable again. Success starts the shared timer and leaves the
 * button disabled here. The code itself is checked later by the confirm listener.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Asks the server to text a code to the typed number; on success the countdown runs, on failure
 * the button can be tapped again.
 */
@NBSInstrumented
class GetAuthCodeClickListener implements View.OnClickListener {
    final PostArticleActivity activity;
    final EditText phoneEdit;
    final TextView authCodeButton;
    /**
     * Shared with the screen; this listener only starts it after a successful send.
     */
    final PostArticleActivity.AuthCodeTimer timer;

    GetAuthCodeClickListener(PostArticleActivity activity, EditText phoneEdit, TextView authCodeButton,
                             PostArticleActivity.AuthCodeTimer timer) {
        this.activity = activity;
        this.phoneEdit = phoneEdit;
        this.authCodeButton = authCodeButton;
        this.timer = timer;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        final String phone = phoneEdit.getText().toString();
        // A blank number sends no request and leaves the button as it was.
        if (StringUtils.isBlank(phone)) {
            ToastUtils.showToast(activity.getActivity(), "请输入手机号");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Disabled before the request, so a second tap cannot send another text while the first
        // one is pending.
        authCodeButton.setClickable(false);
        new AsyncQueryTask<CommonResponseWrapper<String>>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                result.result = activity.zhiyueModel.telSendSms(phone);
            }
        }.setCallback(new AsyncQueryTask.LoadCallback<CommonResponseWrapper<String>>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception e, CommonResponseWrapper<String> result, int count) {
                if (e != null || result == null || result.getCode() != 0) {
                    authCodeButton.setClickable(true);
                } else {
                    timer.start();
                }
            }
        }).execute();
        NBSActionInstrumentation.onClickEventExit();
    }
}
