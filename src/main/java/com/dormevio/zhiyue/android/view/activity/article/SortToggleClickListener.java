/*
 * Flips the answers' sort order stored on the activity and updates the toggle's selected state and
 * label to match. It then reloads the answers so they come back in the new order.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;

/**
 * Switches the answers between newest first and earliest first and loads them again.
 */
class SortToggleClickListener implements View.OnClickListener {
    final ArticleQuestionAnswersActivity activity;
    final TextView toggle;

    SortToggleClickListener(ArticleQuestionAnswersActivity activity, TextView toggle) {
        this.activity = activity;
        this.toggle = toggle;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped before loadComments runs, so the reload reads the new order.
        activity.sortNewestFirst = !activity.sortNewestFirst;
        toggle.setSelected(activity.sortNewestFirst);
        // Selected means newest first and shows the new-comment label; unselected shows the
        // early-comment label.
        toggle.setText(activity.getString(activity.sortNewestFirst ? R.string.new_article_comment : R.string.early_article_comment));
        activity.loadComments();
    }
}
