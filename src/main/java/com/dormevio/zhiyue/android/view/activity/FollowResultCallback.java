/*
 * Handles the server reply to a follow or unfollow request from KeyWordFeedActivity. The response
 * is parsed as NormalResultCode. On result 0 it sets the activity's followStatus, logs a subscribe
 * action for follows, and restyles followTextView to match. The button is made clickable again
 * whenever a response arrives.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.view.task.ActionLogTask;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

class FollowResultCallback extends CallbackOk {
    final KeyWordFeedActivity hostActivity;
    /**
     * 0 means the request was a follow; any other value is handled as an unfollow.
     */
    final int followAction;

    FollowResultCallback(KeyWordFeedActivity activity, int action) {
        hostActivity = activity;
        followAction = action;
    }

    @Override
    public Class parserResultBean() {
        return NormalResultCode.class;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        // Done before any checks, so a failed HTTP reply, null data or a nonzero result still
        // leaves the button clickable.
        hostActivity.followTextView.setClickable(true);
        if (response.isSuccessful()) {
            NormalResultCode normalResultCode = (NormalResultCode) response.getData();
            if (normalResultCode != null) {
                // Only result 0 changes state; any other code leaves followStatus and the button
                // as they were.
                if (normalResultCode.getResult() == 0) {
                    if (0 == followAction) {
                        // Example: followAction 0 with result 0 sets followStatus to 1, the value
                        // FollowStatusCallback styles as already followed.
                        hostActivity.followStatus = 1;
                        //记录关注话题
                        new ActionLogTask(ZhiyueApplication.getInstance()).log("subscribe", "", KeyWordFeedActivity.entry, hostActivity.categoryId, (AsyncQueryTask.LoadCallback) null);
                        hostActivity.followTextView.setText("已关注");
                        hostActivity.followTextView.setTextColor(hostActivity.getResources().getColor(R.color.iOS7_b));
                        hostActivity.followTextView.setBackgroundResource(R.drawable.shape_e0_2);
                    } else {
                        hostActivity.followStatus = 0;
                        hostActivity.followTextView.setText("关注");
                        hostActivity.followTextView.setTextColor(hostActivity.getResources().getColor(R.color.font_white));
                        hostActivity.followTextView.setBackgroundResource(R.drawable.shape_h0_2);
                    }
                }
            }
        }
    }
}
