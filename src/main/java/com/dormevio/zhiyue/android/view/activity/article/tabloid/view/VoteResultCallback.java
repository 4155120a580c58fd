/*
 * Applies the server's answer for one vote on the tabloid article to the tapped option's button
 * and count label. Each instance holds the option, button and count view of a single tap, so every
 * vote needs its own instance. The button becomes usable again on every answer. The option's voted
 * flag and count change only when the answer is an ActionMessage with code 0.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.widget.Button;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidItemVoteOption;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

/**
 * The answer to a vote on the tabloid article: the button is usable again, and on success the
 * option counts one more vote and shows as voted.
 */
class VoteResultCallback extends CallbackOk<ActionMessage> {
    final TabloidArticleDetailActivity activity;
    final TabloidItemVoteOption option;
    final Button button;
    final TextView countView;

    VoteResultCallback(TabloidArticleDetailActivity activity, TabloidItemVoteOption option, Button button, TextView countView) {
        this.activity = activity;
        this.option = option;
        this.button = button;
        this.countView = countView;
    }

    @Override
    public void onResponse(HttpInfo info) throws IOException {
        super.onResponse(info);
        // The button is re-enabled before the result is checked, so a failed or rejected vote
        // leaves it tappable again.
        button.setClickable(true);
        button.setEnabled(true);
        // A failed request and a missing body both become null, and the next check treats that
        // like a rejected vote, with no message shown.
        ActionMessage message = info.isSuccessful() ? (ActionMessage) info.getData() : null;
        if (message != null && message.getCode() == 0) {
            ToastUtils.showToast(activity, "投票成功");
            option.setVoted(true);
            // The count is raised locally rather than reloaded. For example, an option at 12 votes
            // shows "13人" after a successful vote.
            option.setCount(option.getCount() + 1);
            countView.setText(option.getCount() + "人");
            button.setBackgroundResource(R.drawable.shape_c_4);
        }
    }

    @Override
    public Class<ActionMessage> parserResultBean() {
        return ActionMessage.class;
    }
}
