package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouPersonalBean;
import com.dormevio.zhiyue.android.view.activity.jiaoyou.JiaoYouMainActivity;
import com.okhttplib.a_2;
import com.okhttplib.a.e_2;

import java.io.IOException;

/**
 * parserResultBean tells the base class to parse the reply as JiaoYouPersonalBean, which
 * onResponse then casts getData() to.
 */
class DatingJsApiCallback extends e_2 {
    final DatingJsApi datingJsApi;
    final ZhiyueModel model;

    DatingJsApiCallback(DatingJsApi datingJsApi, ZhiyueModel model) {
        this.datingJsApi = datingJsApi;
        this.model = model;
    }

    @Override
    public void onResponse(a_2 ajax) throws IOException {
        super.onResponse(ajax);
        if (ajax.isSuccessful()) {
            JiaoYouPersonalBean jiaoYouPersonalBean = (JiaoYouPersonalBean) ajax.getData();
            if (jiaoYouPersonalBean != null) {
                // Without app clips the screen is started with a null clip.
                ClipMeta clipMeta = model.getAppClips() == null ? null : model.getAppClips().getJiaoYouClip();
                JiaoYouMainActivity.startWithClipAndItem(datingJsApi.activity, clipMeta, jiaoYouPersonalBean.getData());
            }
        }
    }

    @Override
    public Class parserResultBean() {
        return JiaoYouPersonalBean.class;
    }
}
