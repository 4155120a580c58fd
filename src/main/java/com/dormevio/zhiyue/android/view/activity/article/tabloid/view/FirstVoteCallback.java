/*
 * Applies the server reply for a vote on the first (agree) option. It re-enables the agree button
 * that FirstVoteClickListener disabled before sending. On result code 0 it marks the option voted,
 * adds one to its count, shows the count with the "人" suffix and switches the button to the voted
 * background. It then asks the adapter to redraw.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class FirstVoteCallback implements AsyncQueryTask.LoadCallback {
    final FirstVoteClickListener clickListener;

    FirstVoteCallback(FirstVoteClickListener firstVoteClickListener) {
        this.clickListener = firstVoteClickListener;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object o, int status) {
        // The result object is cast directly, so the task is expected to deliver an ActionMessage
        // or null; the exception and status are passed along but not used.
        ActionMessage actionMessage = (ActionMessage) o;
        handleVoteResult(e, actionMessage, status);
    }

    public void handleVoteResult(Exception e, ActionMessage actionMessage, int status) {
        // The button is re-enabled before the result check, so it becomes tappable again after a
        // failed or errored request too.
        this.clickListener.holder.agreeButton.setClickable(true);
        this.clickListener.holder.agreeButton.setEnabled(true);
        if (actionMessage != null && actionMessage.getCode() == 0) {
            ToastUtils.showToast(this.clickListener.adapter.activity, "投票成功");
            this.clickListener.option.setVoted(true);
            // The count is raised locally instead of being reloaded, e.g. 12 becomes 13 and the
            // label reads "13人".
            this.clickListener.option.setCount(this.clickListener.option.getCount() + 1);
            this.clickListener.holder.agreeCountView.setText(this.clickListener.option.getCount() + "人");
            this.clickListener.holder.agreeButton.setBackgroundResource(R.drawable.shape_c_4);
            this.clickListener.adapter.notifyDataSetChangedWrapper();
        }
    }
}
