/*
 * Handles the result of the interest task. A null result or non-zero code shows a short toast.
 * Otherwise the article's romeo is marked interested with value 2, and the call-creator view is
 * clicked so the flow continues.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.widget.Toast;

import com.dormevio.zhiyue.android.api.model.meta.zhipin.ZhipinResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class InterestCallback implements AsyncQueryTask.LoadCallback<ZhipinResult> {

    final CreatorInfoHolder holder;

    InterestCallback(CreatorInfoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, ZhipinResult object, int tag) {
        handleResult(e, object, tag);
    }

    public void handleResult(Exception e, ZhipinResult object, int tag) {
        // The exception argument is not consulted; only the result decides. When a result exists,
        // its own message is shown even if it is empty.
        if (object == null || object.getCode() != 0) {
            Toast.makeText(
                    holder.context,
                    "" + ((object != null) ? object.getMessage() : "操作失败"),
                    Toast.LENGTH_SHORT).show();
        } else {
            holder.article.getRomeo()
                    .setRomeoInterested(2);
            holder.callCreatorView.performClick();
        }
    }
}
