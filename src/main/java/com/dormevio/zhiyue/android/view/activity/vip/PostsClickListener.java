/*
 * Binds a feed item to its row and wires the row's taps. The article comes from the item or from
 * its subject, and the holder comes from the row's tag. Pin labels are read from the activity's
 * dingStates, keyed by the hash of the item id's text, the same key PostsDingCallback writes. The
 * pin tap starts tryDing with the state the row showed.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.ArticleStatBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

/**
 * Binds one post row. A tap opens the post, or in picker mode (enterFlag bit 1 clear) makes it the
 * ad draft's post. On the user's own list the ding action tries to pin the post, or to undo it.
 */
class PostsClickListener implements ListItemSupport.ItemBinder<MixFeedItemBvo> {

    final OtherProfilePostsActivity activity;

    PostsClickListener(OtherProfilePostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindView(View view, MixFeedItemBvo item, ListItemSupport.ItemPosition position) {
        // An item may carry the article directly or inside a subject; with neither, the row is
        // blanked.
        final ArticleBvo article = item.getArticle() != null ? item.getArticle()
                : item.getSubject() != null ? item.getSubject().getArticleBvo() : null;
        OtherProfilePostsActivity.PostViewHolder vh = (OtherProfilePostsActivity.PostViewHolder) view.getTag();
        // Rows are reused, so the texts, covers and listeners are cleared here; otherwise a
        // recycled row would keep the previous post's content and taps.
        if (article == null) {
            vh.titleView.setText("");
            vh.summaryView.setText("");
            vh.authorView.setText("");
            vh.timeView.setText("");
            vh.viewCountView.setText("");
            vh.likeCountView.setText("");
            vh.commentCountView.setText("");
            vh.coverLayout.setVisibility(View.GONE);
            vh.coverImageView.setVisibility(View.GONE);
            vh.actionLayout.setVisibility(View.GONE);
            vh.actionLayout.setOnClickListener(null);
            view.setOnClickListener(null);
            return;
        }
        vh.titleView.setText(article.getTitle());
        vh.summaryView.setText(article.getSummary());
        vh.authorView.setText(article.getClipName());
        // Article time is in seconds.
        vh.timeView.setText(DateUtils.formatTime(article.getArticleTime() * 1000L));
        // The cover is the single image id when it has content, otherwise the first entry of the
        // image list; a null or empty list gives no cover and hides both views.
        String cover = StringUtils.hasContent(article.getImageId()) ? article.getImageId()
                : article.getImageIds() != null && article.getImageIds().size() > 0 ? article.getImageIds().get(0) : null;
        if (cover != null) {
            vh.coverLayout.setVisibility(View.VISIBLE);
            vh.coverImageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImageUrlWide(cover, vh.coverImageView, ImageLoader.getSquareOptions());
        } else {
            vh.coverLayout.setVisibility(View.GONE);
            vh.coverImageView.setVisibility(View.GONE);
        }
        ArticleStatBvo stat = article.getStat();
        if (stat != null) {
            vh.viewCountView.setText(String.valueOf(stat.getExposes()));
            vh.likeCountView.setText(String.valueOf(stat.getLikes()));
            vh.commentCountView.setText(String.valueOf(stat.getComments()));
        }
        // For example, item id 42 gives "42".hashCode(); PostsDingCallback stores the new state
        // under this same key.
        final int key = String.valueOf(article.getItemId()).hashCode();
        // A clear bit 1 in enterFlag means the screen was opened to pick a post for the ad draft:
        // no pin control is shown and a tap selects the post.
        final boolean picker = (activity.enterFlag & 1) == 0;
        // Only the profile's owner sees the pin control, which requires the viewed user id to
        // equal the logged-in one.
        boolean own = StringUtils.equals(activity.userId, activity.zhiyueModel.getUserId());
        if (!picker && own) {
            // The state is captured at bind time, so the tap passes tryDing the state the label
            // showed.
            final boolean dinged = activity.dingStates.get(key);
            vh.actionLayout.setVisibility(View.VISIBLE);
            vh.dingCountView.setText(dinged ? "取消置顶" : "置顶");
            vh.actionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.tryDing(article, dinged);
                }
            });
        } else {
            vh.actionLayout.setVisibility(View.GONE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In picker mode the tap fills the draft and confirms with the post's title
                // instead of opening the post through profileStats.
                if (picker) {
                    activity.fillDraft(article);
                    activity.notice("已选择：" + article.getTitle());
                } else {
                    activity.profileStats.gotoArticleBvo(article, 0, false);
                }
            }
        });
    }
}
