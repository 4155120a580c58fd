/*
 * Receives the ZhipinResult of an asynchronous exposure query and updates the holder's count view.
 * Failures are only logged. A result code of 0 sets the view's expose state to 2 with text "0".
 * After that, a non-empty jsapi link is opened through the router; without one, a non-zero result
 * shows its message as a toast.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.app.Activity;
import android.widget.TextView;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.ZhipinResult;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ExposeCallback implements AsyncQueryTask.LoadCallback<ZhipinResult> {

    final CreatorInfoHolder holder;
    final TextView countView;

    ExposeCallback(CreatorInfoHolder creator_info_holder, TextView count_view) {
        holder = creator_info_holder;
        countView = count_view;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, ZhipinResult object, int tag) {
        handleResult(e, object, tag);
    }

    /**
     * A null result is handled like an exception: it is logged with an empty message suffix and
     * nothing on screen changes.
     */
    public void handleResult(Exception e, ZhipinResult object, int tag) {
        if (e != null || object == null) {
            Logger.error(
                    "ArticleCreatorInfoView",
                    "曝光失败"
                            + ((e != null) ? e.getMessage() : ""));
            return;
        }

        if (object.getResult() == 0) {
            holder.setExposeState(countView, 2, "0");
        }

        // This branch runs whatever the result code was, so a code-0 result can both update the
        // view and open a link. The cast only works when holder.context is an Activity.
        if (StringUtils.hasContent(object.getJsapi())) {
            LinkRouter.open((Activity) holder.context,new LinkBvo(
                    "url", object.getJsapi()));
        } else {
            if (object.getResult() != 0
                    && StringUtils.hasContent((object
                    .getMessage()))) {
                ToastUtils.showToast(holder.context, object.getMessage());
            }
        }

    }
}
