package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

import java.io.IOException;

/**
 * Saving gives no feedback. The switch already shows its new state, and a failed save does not
 * revert it.
 */
class NoticeUpdateCallback extends com.okhttplib.a.e_2<ActionMessage> {
    final NoticeSettingPresenter presenter;

    NoticeUpdateCallback(NoticeSettingPresenter noticeSettingPresenter) {
        this.presenter = noticeSettingPresenter;
    }

    @Override // com.okhttplib.a.e_2
    public void onResponse(com.okhttplib.a_2 response) throws IOException {
        super.onResponse(response);
    }

    @Override // com.okhttplib.a.e_2
    public Class<ActionMessage> parserResultBean() {
        return ActionMessage.class;
    }
}
