/*
 * Handles the reply to an expert like request. A successful response whose parsed ResultMessage
 * has result 0 switches the like icon and text to the accepted state. It marks both the shown
 * expert and the signed-in user's expert record as liked, updates the count line and toasts
 * "认可成功"; any other reply changes nothing.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ResultMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;

import java.io.IOException;

class ExpertLikeCallback extends com.okhttplib.callback.CallbackOk {
    final ExpertLikeClickListener likeClickListener;

    ExpertLikeCallback(ExpertLikeClickListener likeClickListener) {
        this.likeClickListener = likeClickListener;
    }

    @Override
    public void onResponse(com.okhttplib.HttpInfo httpRequest) throws IOException {
        super.onResponse(httpRequest);

        if (httpRequest.isSuccessful()) {
            Object obj = httpRequest.getData();
            if (null != obj && obj instanceof ResultMessage && 0 == ((ResultMessage) obj).getResult()) {
                likeClickListener.likeIcon.setBackgroundResource(R.drawable.click_accept_gray);
                likeClickListener.likeText.setText("已认可");
                likeClickListener.expert.setLike(1);
                likeClickListener.headerView.zhiyueModel.getUser().getExpert().setLike(1);
                // The shown count is the stored likeCount plus one, and the stored count itself is
                // not changed; for example, a likeCount of 5 shows 6.
                likeClickListener.likeCountText.setText("" + (likeClickListener.expert.getLikeCount()+1) + "位圈友认可我的标签");
                ToastUtils.showToast(likeClickListener.headerView.activity,"认可成功");
            }
        }
    }

    @Override
    public Class parserResultBean() {
        return ResultMessage.class;
    }
}
