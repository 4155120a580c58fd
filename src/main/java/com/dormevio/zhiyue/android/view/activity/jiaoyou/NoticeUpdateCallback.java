/*
 * Receives the reply to saveNoticeConfig. It only runs the base handler and declares ActionMessage
 * as the parse type. A failed save therefore leaves the switches showing the toggled state, with
 * nothing reverted and no message shown.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

import java.io.IOException;

class NoticeUpdateCallback extends com.okhttplib.callback.CallbackOk<ActionMessage> {
    final NoticeSettingPresenter presenter;

    NoticeUpdateCallback(NoticeSettingPresenter noticeSettingPresenter) {
        this.presenter = noticeSettingPresenter;
    }

    @Override // com.okhttplib.callback.CallbackOk
    public void onResponse(com.okhttplib.HttpInfo response) throws IOException {
        super.onResponse(response);
    }

    @Override // com.okhttplib.callback.CallbackOk
    public Class<ActionMessage> parserResultBean() {
        return ActionMessage.class;
    }
}
