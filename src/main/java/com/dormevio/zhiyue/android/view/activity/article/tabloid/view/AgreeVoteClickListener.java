package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidItemVoteOption;

/**
 * The agree button of the article's vote. One vote per option pair: if either option is voted already only a toast shows. The
 * button stays disabled until VoteResultCallback has the answer.
 */
class AgreeVoteClickListener implements View.OnClickListener {
    final TabloidArticleDetailActivity activity;
    final TabloidItemVoteOption option;
    final TabloidItemVoteOption otherOption;

    AgreeVoteClickListener(TabloidArticleDetailActivity activity, TabloidItemVoteOption option, TabloidItemVoteOption otherOption) {
        this.activity = activity;
        this.option = option;
        this.otherOption = otherOption;
    }

    @Override
    public void onClick(View v) {
        if (option.isVoted() || (otherOption != null && otherOption.isVoted())) {
            ToastUtils.showToast(activity, "您已经投过票了");
            return;
        }
        activity.agreeButton.setClickable(false);
        activity.agreeButton.setEnabled(false);
        activity.zhiyueModel.toTabloidArticleVote(String.valueOf(option.getOptionId()),
                new VoteResultCallback(activity, option, activity.agreeButton, activity.agreeCount));
    }
}
