/*
 * Applies a finished LikeView toggle to the holder reached through MixFeedLikeClickListener, in
 * the same steps as AgreeResultCallback. onBegin makes the agree layout unclickable until
 * onLikeResult restores it.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ArticleStatBvo;
import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.view.activity.article.likeview.LikeView;

class MixFeedLikeResultCallback implements LikeView.LikeListener {
    final MixFeedLikeClickListener owner;

    MixFeedLikeResultCallback(MixFeedLikeClickListener owner) {
        this.owner = owner;
    }

    public void onBegin() {
        owner.articleView.agreeLayout.setClickable(false);
    }

    public void onLikeResult(boolean btnSelected, LikeResult result, Article article) {
        owner.articleView.agreeLayout.setClickable(true);
        // The new count is read from the article LikeView passed back and written into the
        // holder's own article stat and its count view.
        int agrees = article.getStat().getAgrees();
        owner.articleView.article.setAgreed(btnSelected);
        ArticleStatBvo stat = owner.articleView.article.getStat();
        stat.setAgrees(agrees);
        owner.articleView.article.setStat(stat);
        owner.articleView.setAgrees(agrees);
        // The selected state shows the agree_icon_down drawable, and the unselected state shows
        // icon_agree_1.
        if (btnSelected) {
            owner.articleView.agreeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.agree_icon_down, 0, 0, 0);
        } else {
            owner.articleView.agreeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_agree_1, 0, 0, 0);
        }
        // Runs after every state update, so the extra bind sees the new agreed flag and count.
        owner.articleView.onBindExtra(owner.articleView.article);
    }
}
