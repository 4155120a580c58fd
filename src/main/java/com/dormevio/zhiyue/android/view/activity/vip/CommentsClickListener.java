/*
 * Item binder for the comment rows. Each call fills the row's CommentViewHolder, taken from the
 * view's tag, from the item's comment, and replaces the row's click listener.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

/**
 * Binds one comment row: the commented post's title, the text, time, reply and like counts. A tap
 * opens the commented post.
 */
class CommentsClickListener implements ListItemSupport.ItemBinder<MixFeedItemBvo> {

    final OtherProfileCommentsActivity activity;

    CommentsClickListener(OtherProfileCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindView(View view, MixFeedItemBvo item, ListItemSupport.ItemPosition position) {
        final CommentBvo comment = item.getComment();
        // Items without a comment are left unbound.
        if (comment == null) {
            return;
        }
        OtherProfileCommentsActivity.CommentViewHolder vh = (OtherProfileCommentsActivity.CommentViewHolder) view.getTag();
        // Uses the article's title when the item carries an article, otherwise the comment's name.
        vh.titleView.setText(item.getArticle() != null ? item.getArticle().getTitle() : comment.getName());
        vh.contentView.setText(comment.getText());
        // Comment time is in seconds.
        vh.timeView.setText(DateUtils.formatTime(comment.getCreateTime() * 1000L));
        // The avatar view is hidden when the comment has no image.
        if (StringUtils.hasContent(comment.getImage())) {
            vh.avatarView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImageUrlSmall(comment.getImage(), vh.avatarView);
        } else {
            vh.avatarView.setVisibility(View.GONE);
        }
        vh.replyCountView.setText(String.valueOf(comment.getReplies()));
        vh.likeCountView.setText(String.valueOf(comment.getLikes()));
        // Only a liked value of 1 shows the pressed icon; any other value shows the unpressed one.
        vh.likeIconView.setImageResource(comment.getLiked() == 1 ? R.drawable.icon_zan_press : R.drawable.icon_zan_unpressed);
        // A new listener is set on every bind, so a recycled row opens the article of the comment
        // it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.profileStats.gotoArticleById(comment.getArticleId());
            }
        });
    }
}
