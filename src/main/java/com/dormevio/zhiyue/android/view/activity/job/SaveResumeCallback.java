/*
 * Handles the save-resume reply for ExactPushActivity: the reply is parsed as an ActionMessage,
 * the page closes when the save succeeds, and otherwise the server message is shown.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

import java.io.IOException;

class SaveResumeCallback extends com.okhttplib.callback.CallbackOk {
    final ExactPushActivity activity;

    SaveResumeCallback(ExactPushActivity activity) {
        this.activity = activity;
    }

    /**
     * 保存简历的回调：恢复提交按钮可点击，成功则关闭页面，否则提示错误信息
     *
     * @param response
     * @throws IOException
     */

    @Override
    public void onResponse(com.okhttplib.HttpInfo response) throws IOException {
        super.onResponse(response);
        // The submit button is re-enabled before any check, so every reply, failed or not, makes
        // it clickable again.
        activity.submitButton.setClickable(true);
        if (response.isSuccessful()) {
            ActionMessage bean = (ActionMessage) response.getData();
            if (bean == null) {
                return;
            }

            // Code 0 closes the page; any other code shows the message only when it has text.
            // Failed replies and null beans keep the page open without a notice.
            if (bean.getCode() == 0) {
                activity.finish();
            } else {
                String msg = bean.getMessage();
                if (!TextUtils.isEmpty(msg)) {
                    activity.notice(msg);
                }
            }
        }
    }

    @Override
    public Class parserResultBean() {
        return ActionMessage.class;
    }
}
