/*
 * Handles the reply to saving the resume recommendation state. On success it marks the result
 * RESULT_OK and closes the activity; on failure it shows a toast and leaves the activity open.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import android.app.Activity;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

class ResumeRecommendCallback extends CallbackOk {
    final CreationResumeActivity activity;

    ResumeRecommendCallback(CreationResumeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(HttpInfo httpBuilder) throws IOException {
        super.onResponse(httpBuilder);
        if (httpBuilder.isSuccessful()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            ToastUtils.showToast(activity.getActivity(), "保存简历推荐状态出错");
        }
    }

    @Override
    public Class<String> parserResultBean() {
        return null;
    }
}
