/*
 * Opens a dating profile for a target sent by the page. doJsApi hands the target to the model's
 * datingUser request, and DatingJsApiCallback opens the result screen when the response arrives.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

/**
 * 约会
 */
public class DatingJsApi extends BaseJsApi {

    /**
     * dating参数个数
     */
    static int minParamCount = 1;

    Activity activity;

    /**
     * 约会构造函数
     * @param activity activity
     */
    public DatingJsApi(Activity activity) {
        super("dating", minParamCount);
        this.activity = activity;
    }

    /**
     *
     * @return datingTarget
     */
    public String getDatingTarget() {
        // The target is the first positional parameter.
        return getApiParam(0);
    }

    @Override
    public void doJsApi() {
        String datingTarget = getDatingTarget();
        // Without a target, no request is made.
        if (TextUtils.isEmpty(datingTarget)) {
            return;
        }

        ZhiyueModel model = ZhiyueApplication.getInstance().getZhiyueModel();
        // The callback keeps this object so it can reach the activity once the response arrives.
        model.datingUser(activity, datingTarget, new DatingJsApiCallback(this, model));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    }
}
