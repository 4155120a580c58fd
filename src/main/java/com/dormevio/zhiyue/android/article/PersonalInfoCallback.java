/*
 * Loads the user's own card data and keeps it on the host. The returned item becomes currentItem,
 * and the first of its comma-separated image ids becomes currentId, which
 * JiaoyouImageDialogCallback later passes to its CardDialog. Nothing changes on a failed response,
 * a non-zero code or missing data.
 */
package com.dormevio.zhiyue.android.article;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouPersonalBean;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

/**
 * 获取自己信息
 */
class PersonalInfoCallback extends CallbackOk<JiaoYouPersonalBean> {
    final MeetCardPage host;

    PersonalInfoCallback(MeetCardPage host) {
        this.host = host;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            JiaoYouPersonalBean object = (JiaoYouPersonalBean) response.getData();
            if (object != null && object.getCode() == 0) {
                JiaoyouItemsBean data = object.getData();
                if (data != null) {
                    host.currentItem = data;
                    String imgId = host.currentItem.getImageId();
                    // With image ids "x,y", currentId becomes "x"; with none, currentId keeps its
                    // previous value.
                    if (!TextUtils.isEmpty(imgId)) {
                        String[] split = imgId.split(",");
                        if (split != null && split.length > 0) {
                            host.currentId = split[0];
                        }
                    }
                }
            }
        }
    }

    @Override
    public Class<JiaoYouPersonalBean> parserResultBean() {
        return JiaoYouPersonalBean.class;
    }
}
