/*
 * When a comment's reply action is chosen, stores its id on the activity and gives the input bar a
 * reply request whose prompt names the author.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.view.activity.article.comments.ArticleCallbacks;
import com.dormevio.zhiyue.android.view.widget.InputBarController;

class ReplyCallback implements ArticleCallbacks.OnSelectListener {
    final CommentActivity owner;

    ReplyCallback(CommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReplyClicked(String articleCmtId, String cmtAuthorName) {
        String temp = "";
        // A 12-character name keeps its first 10 characters plus "..", while a name of exactly 10
        // characters is kept whole.
        if (cmtAuthorName.length() > 10) {
            temp = cmtAuthorName.substring(0, 10) + "..";
        } else {
            temp = cmtAuthorName;
        }//截取长度，显示回复的是谁

        // The reply target goes to the activity and, with the request below, to the input bar.
        owner.replyCommentId = articleCmtId;

        String prompt = "回复 " + temp + "：";
        owner.inputBar
                .setCommentRequest(InputBarController.CommentRequest.create(prompt,
                        owner.articleId, articleCmtId,
                        owner.articleItemId, false));
        //显示回复，并展示用户昵称
    }
}
