/*
 * Groups two callback interfaces: one reports a newly posted comment, the other a reply tap on a
 * comment.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

public class ArticleCallbacks {

    public interface OnActionListener {
        void onCommentPosted();
    }

    public static interface OnSelectListener {
        void onReplyClicked(String itemId, String userId);
    }


}
