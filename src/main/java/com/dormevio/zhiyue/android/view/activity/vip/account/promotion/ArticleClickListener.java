/*
 * Handles a tap on one article row in the picker. If the row's feed item already carries a user
 * red packet, it shows a notice and stops. Otherwise it stores the article's id and title on the
 * owning activity, returns them to the caller as the activity result, and closes the screen.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;

class ArticleClickListener implements View.OnClickListener {
    final SelectArticleBinder binder;
    final MixFeedItemBvo item;
    final ArticleBvo article;

    ArticleClickListener(SelectArticleBinder binder, MixFeedItemBvo item, ArticleBvo article) {
        this.binder = binder;
        this.item = item;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        // These items are the ones SelectArticleBinder covers with the invalid overlay, so they
        // cannot be chosen.
        if (item.getUserRedPacket() != null) {
            binder.activity.notice(R.string.invalid_article_selected);
            return;
        }
        binder.activity.articleId = article.getItemId();
        binder.activity.articleTitle = article.getTitle();
        // A blank title falls back to the summary, so the caller still gets readable text for an
        // untitled article.
        if (StringUtils.isBlank(binder.activity.articleTitle)) {
            binder.activity.articleTitle = article.getSummary();
        }
        // Redrawing the list moves the highlight to the newly chosen row, because
        // SelectArticleBinder compares each row with articleId.
        binder.activity.adapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra(MyRedPackageSelectArticleActivity.ENTRY_ID_EXTRA, binder.activity.articleId);
        intent.putExtra(MyRedPackageSelectArticleActivity.ENTRY_TITLE_EXTRA, binder.activity.articleTitle);
        binder.activity.setResult(Activity.RESULT_OK, intent);
        binder.activity.finish();
    }
}
