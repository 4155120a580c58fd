/*
 * Click handler for the first (agree) vote button of a tabloid row. If this option or the other
 * option of the same vote is already marked voted, it only shows an "already voted" toast.
 * Otherwise it disables the button so repeated taps cannot send twice, then sends the vote for
 * this option's id through the model. FirstVoteCallback restores the button and applies the
 * result.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidItemVoteOption;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FirstVoteClickListener implements View.OnClickListener {
    final TabloidItemAdapter adapter;
    /**
     * The option this button votes for.
     */
    final TabloidItemVoteOption option;
    /**
     * The other option of the same vote, used only to detect an earlier vote; it is null when the
     * vote has a single option, hence the null check in onClick.
     */
    final TabloidItemVoteOption option1;
    final TabloidItemViewHolder holder;

    FirstVoteClickListener(TabloidItemAdapter adapter, TabloidItemVoteOption option, TabloidItemVoteOption option1, TabloidItemViewHolder holder) {
        this.adapter = adapter;
        this.option = option;
        this.option1 = option1;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (this.option.isVoted()) {
            ToastUtils.showToast(this.adapter.activity, "您已经投过票了");
        } else if (this.option1 != null && this.option1.isVoted()) {
            ToastUtils.showToast(this.adapter.activity, "您已经投过票了");
        } else {
            // The button stays disabled until FirstVoteCallback runs, so there is at most one
            // request in flight for this button.
            this.holder.agreeButton.setClickable(false);
            this.holder.agreeButton.setEnabled(false);
            this.adapter.zhiyueModel.toTabloidArticleVote(String.valueOf(this.option.getOptionId()), new FirstVoteCallback(this));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
