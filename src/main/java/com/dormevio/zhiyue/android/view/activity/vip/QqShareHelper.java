package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * Shares to QQ and QQ zone through the app's QQ Connect instance (ZhiyueApplication.getQqShareHelper);
 * the params bundle is the QQ share bundle that ShareAction builds.
 */
public class QqShareHelper {

    private final Tencent tencent;

    public QqShareHelper(Context context, String qqAppId) {
        tencent = Tencent.createInstance(qqAppId, context.getApplicationContext());
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        tencent.shareToQQ(activity, params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        tencent.shareToQzone(activity, params, listener);
    }
}
