/*
 * Routes a tap in the question's "more" menu by the integer tag on the tapped view. The choices
 * are answering, copying the summary to the system clipboard with a short confirmation toast, or
 * opening the report screen for this article id.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dormevio.zhiyue.android.view.activity.InformActivity;
import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;

/**
 * The "more" menu of the question (tags from showMoreMenu): 0 answer, 1 copy the question's
 * summary, 3 report the question.
 */
class MoreMenuListener implements OptionDialogHelper.NameClickCallback {
    final ArticleQuestionAnswersActivity activity;

    MoreMenuListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionSelected(View v) {
        // The tag must be an Integer, because it is unboxed straight into the switch.
        int which = (int) v.getTag();
        // Any tag other than 0, 1 or 3 matches no case, and the tap does nothing.
        switch (which) {
            case 0:
                activity.answer();
                break;
            case 1:
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip's label is fixed; only the article's summary text is copied, not its
                // full body.
                cm.setPrimaryClip(ClipData.newPlainText("ARTICLE_CONTENT", activity.getArticle().getSummary()));
                Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                InformActivity.start(activity, activity.getArticleId(), 1);
                break;
        }
    }
}
