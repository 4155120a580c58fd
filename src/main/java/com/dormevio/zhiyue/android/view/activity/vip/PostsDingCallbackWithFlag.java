/*
 * Handles the answer to the actual pin or unpin request. Code 0 shows a success notice chosen by
 * isDing; anything else shows the server's message, or a generic failure when the body is not an
 * ActionMessage.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

/**
 * Answer of the ding itself: shows the outcome and redraws the rows with the new pin state.
 */
class PostsDingCallbackWithFlag extends CallbackOk {

    final OtherProfilePostsActivity activity;
    final boolean isDing;

    PostsDingCallbackWithFlag(OtherProfilePostsActivity activity, boolean isDing) {
        this.activity = activity;
        this.isDing = isDing;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful() && response.getData() instanceof ActionMessage
                && ((ActionMessage) response.getData()).getCode() == 0) {
            activity.notice(isDing ? "置顶成功" : "已取消置顶");
        } else {
            activity.notice(response.getData() instanceof ActionMessage
                    ? ((ActionMessage) response.getData()).getMessage() : "操作失败");
        }
        // Rows are redrawn after every answer, success or not, so the labels follow dingStates,
        // which was set before this request was sent.
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public Class parserResultBean() {
        return ActionMessage.class;
    }
}
