/*
 * Binds each feed item in the article picker list to its row. For "article" items it uses the
 * item's article; for "subjectArticle" items it uses the subject's article; other items are
 * skipped. It attaches an ArticleClickListener and fills in the title, summary, source, time and
 * cover image. Items that already have a user red packet get the invalid overlay, and the row
 * matching the activity's chosen articleId gets a highlighted background.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.commen.BaseFeedItemHolder;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

class SelectArticleBinder extends BaseFeedItemHolder<MixFeedItemBvo> {

    final MyRedPackageSelectArticleActivity activity;

    SelectArticleBinder(MyRedPackageSelectArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindView(View view, MixFeedItemBvo item, ListItemSupport.ItemPosition checkpoint) {
        // The superclass binding runs first. Everything after it works on the holder that
        // ArticleListAdapter created.
        super.bindView(view, item, checkpoint);
        ArticleBvo article = null;
        if (StringUtils.equals(item.getType(), "article")) {
            article = item.getArticle();
        } else if (StringUtils.equals(item.getType(), "subjectArticle")) {
            if (item.getSubject() != null) {
                article = item.getSubject().getArticleBvo();
            }
        }
        // Other item types, and a subjectArticle item with no subject or article, return here: no
        // click listener is set and no views are changed in this call.
        if (article == null)
            return;
        view.setOnClickListener(new ArticleClickListener(this, item, article));
        MyRedPackageSelectArticleActivity.ArticleViewHolder vh = (MyRedPackageSelectArticleActivity.ArticleViewHolder) view.getTag();
        if (item.getUserRedPacket() != null) {
            vh.invalidView.setVisibility(View.VISIBLE);
        } else {
            vh.invalidView.setVisibility(View.GONE);
        }
        vh.titleView.setText(article.getTitle());
        vh.summaryView.setText(article.getSummary());
        String from = String.format("来自 %1$s", article.getClipName());
        vh.fromView.setText(from);
        // Multiplying by 1000L makes the product a long, so a time in seconds becomes milliseconds
        // without int overflow.
        vh.timeView.setText(DateUtils.formatTime(article.getArticleTime() * 1000L));
        // load the cover image or the first image if any
        if (StringUtils.hasContent(article.getImageId()) || (article.getImageIds() != null && article.getImageIds().size() > 0)) {
            vh.picLayout.setVisibility(View.VISIBLE);
            // A non-empty imageId is used first; otherwise the first entry of imageIds is used.
            String imageUrl = null;
            if (StringUtils.hasContent(article.getImageId())) {
                imageUrl = article.getImageId();
            } else if (article.getImageIds() != null && article.getImageIds().size() > 0) {
                imageUrl = article.getImageIds().get(0);
            }
            ImageLoader.getInstance().displayImageUrlWide(imageUrl, vh.picView, ImageLoader.getSquareOptions());
            // if the article has multiple images, then the picCountView shows the image count
            if (article.getImageIds() != null && article.getImageIds().size() > 1) {
                vh.picCountView.setVisibility(View.VISIBLE);
                vh.picCountView.setText(String.valueOf(article.getImageIds().size()));
            } else {
                vh.picCountView.setVisibility(View.GONE);
            }
        } else {
            vh.picLayout.setVisibility(View.GONE);
        }
        // This compares against the id that ArticleClickListener stores, so after a refresh the
        // chosen row is the one highlighted.
        if (StringUtils.equals(activity.articleId, article.getItemId())) {
            vh.parentLayout.setBackgroundResource(R.drawable.shape_f_2_g_2_blue);
        } else {
            vh.parentLayout.setBackgroundColor(activity.getResources().getColor(R.color.iOS7_m__district));

        }
        // The ding section is hidden on every article row this binds.
        vh.dingLayout.setVisibility(View.GONE);
    }
}
