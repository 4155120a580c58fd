/*
 * Receives the notice settings requested by NoticeSettingPresenter.loadData. The values are passed
 * to applyNoticeConfig only when the HTTP call succeeded, a body was parsed, its code is 0 and its
 * data is not null. A non-zero code with a message shows that message as a toast.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouNoticeConfigBean;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouNoticeConfigDataBean;

import java.io.IOException;

class NoticeConfigCallback extends com.okhttplib.callback.CallbackOk<JiaoYouNoticeConfigBean> {
    final NoticeSettingPresenter presenter;

    NoticeConfigCallback(NoticeSettingPresenter noticeSettingPresenter) {
        this.presenter = noticeSettingPresenter;
    }

    @Override // com.okhttplib.callback.CallbackOk
    public void onResponse(com.okhttplib.HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            JiaoYouNoticeConfigBean jiaoYouNoticeConfigBean = (JiaoYouNoticeConfigBean) response.getData();
            // If the call fails or nothing was parsed, the switches keep the off state and the
            // unclickable setting from initView, so the user cannot change them.
            if (jiaoYouNoticeConfigBean != null) {
                if (jiaoYouNoticeConfigBean.getCode() == 0) {
                    JiaoYouNoticeConfigDataBean data = jiaoYouNoticeConfigBean.getData();
                    if (data != null) {
                        this.presenter.applyNoticeConfig(data);
                    }
                } else if (!TextUtils.isEmpty(jiaoYouNoticeConfigBean.getMessage())) {
                    this.presenter.showToast(jiaoYouNoticeConfigBean.getMessage());
                }
            }
        }
    }

    @Override // com.okhttplib.callback.CallbackOk
    public Class<JiaoYouNoticeConfigBean> parserResultBean() {
        return JiaoYouNoticeConfigBean.class;
    }
}
