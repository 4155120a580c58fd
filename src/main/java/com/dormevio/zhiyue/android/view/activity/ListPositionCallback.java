/*
 * Forwards scroll position changes to the comment list, which reloads starting from the reported
 * delta.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.view.activity.article.ArticleScrollHelper;

class ListPositionCallback implements ArticleScrollHelper.OnPositionChangedListener {
    final CommentActivity owner;

    ListPositionCallback(CommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPositionChanged(int delta) {
        owner.commentList.reloadFrom(delta);
    }
}
