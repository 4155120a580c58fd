package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

/**
 * The like button of an article page: agrees with the article or takes the agree back.
 */
class LikeClickListener implements View.OnClickListener {
    final ArticleForumActivity owner;

    LikeClickListener(ArticleForumActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.toggleLike();
    }
}
