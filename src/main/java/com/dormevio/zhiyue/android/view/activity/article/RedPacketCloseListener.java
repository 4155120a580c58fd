/*
 * Hides the red packet notice above the footer when its close button is tapped.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

/**
 * Closes the red packet notice above the footer.
 */
class RedPacketCloseListener implements View.OnClickListener {
    final ArticleQuestionAnswersActivity activity;

    RedPacketCloseListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If the notice view does not exist yet, the tap does nothing.
        if (activity.redPacketNotice != null) {
            activity.redPacketNotice.setVisibility(View.GONE);
        }
    }
}
