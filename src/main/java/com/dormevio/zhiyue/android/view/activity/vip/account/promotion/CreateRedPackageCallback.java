/*
 * Handles the server reply to a red package creation request. It hides the progress bar, then
 * either shows a failure message or, on success, opens the payment screen for the returned order.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.VoRedPackageAddResult;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.pay.RedPackagePayActivity;

import java.io.IOException;

class CreateRedPackageCallback extends com.okhttplib.callback.CallbackOk<VoRedPackageAddResult> {
    final MyRedPackageCreateActivity activity;

    CreateRedPackageCallback(MyRedPackageCreateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(com.okhttplib.HttpInfo httpRequestBuilder) throws IOException {
        // Hidden before anything else, so the spinner goes away whichever branch runs next.
        activity.progressBar.setVisibility(View.GONE);
        super.onResponse(httpRequestBuilder);
        if (httpRequestBuilder != null && httpRequestBuilder.getData() != null) {
            VoRedPackageAddResult resultBean = (VoRedPackageAddResult) httpRequestBuilder.getData();
            // Any non-zero result counts as a failure, and the server's own message is shown.
            if (resultBean.getResult() != 0) {
                activity.notice(resultBean.getMessage());
            } else {
                // 类型 1 为关注红包，最后一个参数为请求码
                if (resultBean.getData() != null && resultBean.getData().getPayInfo() != null && StringUtils.hasContent(resultBean.getData().getPayInfo().getOrderId())) {
                    RedPackagePayActivity.start(activity.getActivity(), resultBean.getData().getPayInfo().getOrderId(), resultBean.getData().getPayInfo().getType() + "", activity.redPackageType == 1 ? activity.getString(R.string.follow_red_package) : activity.getString(R.string.agree_red_package), 2);
                }
            }
        } else {
            // A null reply, or a reply without data, falls back to the generic create-failed text.
            activity.notice(R.string.red_package_create_failed);
        }

    }

    /**
     * onResponse casts getData() to this same class, so the two must stay in step.
     */
    @Override
    public Class<VoRedPackageAddResult> parserResultBean() {
        return VoRedPackageAddResult.class;
    }
}
