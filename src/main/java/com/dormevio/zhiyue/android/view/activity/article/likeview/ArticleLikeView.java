package com.dormevio.zhiyue.android.view.activity.article.likeview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.utils.StringUtils;

/**
 * The like (agree) button of an article page: the icon shows whether the user agreed, the text
 * the article's agree count.
 */
public class ArticleLikeView {
    final View container;
    final ImageView likeButton;
    final TextView countText;
    final int unlikedRes;
    final int likedRes;
    final boolean showZero;

    /**
     * unlikedRes / likedRes: the icon before and after agreeing; showZero: a count of 0 is shown
     * as "0" rather than left empty.
     */
    public ArticleLikeView(View container, ImageView likeButton, TextView countText, int unlikedRes, int likedRes, boolean showZero) {
        this.container = container;
        this.likeButton = likeButton;
        this.countText = countText;
        this.unlikedRes = unlikedRes;
        this.likedRes = likedRes;
        this.showZero = showZero;
    }

    /** Shows the article's agree state and count. */
    public void bind(Article article) {
        boolean liked = article.getUserStat() != null && article.getUserStat().isAgreed();
        int count = article.getStat() != null ? article.getStat().getAgrees() : 0;
        setLiked(liked, count);
    }

    public void setLiked(boolean liked, int count) {
        if (likeButton != null) {
            likeButton.setImageResource(liked ? likedRes : unlikedRes);
            likeButton.setSelected(liked);
        }
        if (countText != null) {
            countText.setText(count > 0 || showZero ? StringUtils.formatCount(count) : "");
        }
    }

    /** While a like request runs the button takes no taps. */
    public void setEnabled(boolean enabled) {
        if (container != null) {
            container.setEnabled(enabled);
        }
    }

    public View getContainer() {
        return container;
    }
}
