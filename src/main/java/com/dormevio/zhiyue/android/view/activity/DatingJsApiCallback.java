/*
 * Handles the network reply to DatingJsApi's dating request. parserResultBean names
 * JiaoYouPersonalBean so the response body is parsed into that type. On a successful reply with a
 * parsed bean, onResponse opens the dating main screen with the app's dating clip and the bean's
 * data.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouPersonalBean;
import com.dormevio.zhiyue.android.view.activity.jiaoyou.JiaoYouMainActivity;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

class DatingJsApiCallback extends CallbackOk {
    final DatingJsApi datingJsApi;
    final ZhiyueModel model;

    DatingJsApiCallback(DatingJsApi datingJsApi, ZhiyueModel model) {
        this.datingJsApi = datingJsApi;
        this.model = model;
    }

    @Override
    public void onResponse(HttpInfo ajax) throws IOException {
        // The base handler runs first, before the parsed data is read.
        super.onResponse(ajax);
        // Failed replies and replies without a parsed bean open nothing.
        if (ajax.isSuccessful()) {
            JiaoYouPersonalBean jiaoYouPersonalBean = (JiaoYouPersonalBean) ajax.getData();
            if (jiaoYouPersonalBean != null) {
                // The clip may be null when no app clips are loaded, and it is passed on as is.
                ClipMeta clipMeta = model.getAppClips() == null ? null : model.getAppClips().getJiaoYouClip();
                JiaoYouMainActivity.startWithClipAndItem(datingJsApi.activity, clipMeta, jiaoYouPersonalBean.getData());
            }
        }
    }

    /**
     * The cast of getData in onResponse relies on this class being returned here.
     */
    @Override
    public Class parserResultBean() {
        return JiaoYouPersonalBean.class;
    }
}
