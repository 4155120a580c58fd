/*
 * Handles the reply carrying a dating profile for PersonalPresenter. The data is used only when
 * the call succeeded, a body was parsed and its code is 0. Non-null data is stored, bound to the
 * views, and only then are the listeners attached. A non-zero code shows the server message as a
 * toast when one is present.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouPersonalBean;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;

import java.io.IOException;

class PersonalResponseCallback extends com.okhttplib.callback.CallbackOk<JiaoYouPersonalBean> {
    final PersonalPresenter presenter;

    PersonalResponseCallback(PersonalPresenter personalPresenter) {
        this.presenter = personalPresenter;
    }

    @Override // com.okhttplib.callback.CallbackOk
    public void onResponse(com.okhttplib.HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            JiaoYouPersonalBean jiaoYouPersonalBean = (JiaoYouPersonalBean) response.getData();
            if (jiaoYouPersonalBean == null) {
                return;
            }
            if (jiaoYouPersonalBean.getCode() == 0) {
                JiaoyouItemsBean data = jiaoYouPersonalBean.getData();
                if (data != null) {
                    // Stored in a static field, so it is shared by every PersonalPresenter and
                    // each new reply replaces the earlier value. It is set before binding and
                    // before listener setup.
                    PersonalPresenter.data = data;
                    this.presenter.bindUserInfo(data);
                    this.presenter.initListener();
                }
            } else if (!TextUtils.isEmpty(jiaoYouPersonalBean.getMessage())) {
                this.presenter.showToast(jiaoYouPersonalBean.getMessage());
            }
        }
    }

    @Override // com.okhttplib.callback.CallbackOk
    public Class<JiaoYouPersonalBean> parserResultBean() {
        return JiaoYouPersonalBean.class;
    }
}
