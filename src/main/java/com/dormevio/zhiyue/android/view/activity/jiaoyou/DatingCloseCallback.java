/*
 * Handles the server reply to the request that closes dating for the current user. A reply counts
 * only when the HTTP call succeeded, a body was parsed and its code is 0. In that case
 * conversations are cleared, local dating state is reset, navigation restarts and the presenter is
 * finished. Any other code shows the server message as a toast, if there is one.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;

import java.io.IOException;

class DatingCloseCallback extends com.okhttplib.callback.CallbackOk<ActionMessage> {
    final NoticeSettingPresenter presenter;

    DatingCloseCallback(NoticeSettingPresenter noticeSettingPresenter) {
        this.presenter = noticeSettingPresenter;
    }

    @Override // com.okhttplib.callback.CallbackOk
    public void onResponse(com.okhttplib.HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            ActionMessage actionMessage = (ActionMessage) response.getData();
            if (actionMessage != null) {
                if (actionMessage.getCode() == 0) {
                    this.presenter.clearConversations();
                    // Sets both the in-memory user flag and the stored per-user state to zero, so
                    // they agree once FixNavActivity restarts.
                    ZhiyueApplication.getInstance().getZhiyueModel().getUser().setIsDatingUser(0);
                    ZhiyueApplication.getInstance().getUserSettings().setDatingState(ZhiyueApplication.getInstance().getZhiyueModel().getUserId(), 0L);
                    FixNavActivity.restart(this.presenter.activity);
                    this.presenter.finish();
                } else if (!TextUtils.isEmpty(actionMessage.getMessage())) {
                    this.presenter.showToast(actionMessage.getMessage());
                }
            }
        }
    }

    @Override // com.okhttplib.callback.CallbackOk
    public Class<ActionMessage> parserResultBean() {
        return ActionMessage.class;
    }
}
