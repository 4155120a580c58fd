/*
 * Binds each reply row of a comment thread from a CommentBvo, choosing the layout by its helper
 * type. Used-thanks items show message, time and avatar and take no clicks. Normal and
 * help-comment items show names, emoticon text and avatar and open a HelperCommentClickListener
 * menu on tap. The comments list is kept so a delete from that menu can remove the item.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.view.activity.article.comment.CommentsAdapter.CommentViewHolder;
import com.dormevio.zhiyue.android.view.activity.article.comment.CommentsAdapter.CommentThreadHolder;
import com.dormevio.zhiyue.android.view.commen.BaseFeedItemHolder;

import java.util.List;

class HelperCommentBinder extends BaseFeedItemHolder {
    final CommentThreadHolder parent;

    /**
     * Shared with HelperDeleteCallback, which removes a deleted reply from it before the adapter
     * is redrawn.
     */
    final List comments;

    HelperCommentBinder(CommentThreadHolder parent, List list) {
        this.parent = parent;
        this.comments = list;
    }

    @Override
    public void bindView(View view, Object obj) {
        bindComment(view, (CommentBvo) obj);
    }

    public void bindComment(View view, CommentBvo commentBvo) {
        if (commentBvo != null) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) view.getTag();
            if (commentBvo.getHelperType() == CommentBvo.HELPER_TYPE_USED_THANKS) {
                commentViewHolder.thanksLayout.setVisibility(View.VISIBLE);
                commentViewHolder.commentLayout.setVisibility(View.GONE);
                commentViewHolder.titleView.setText(commentBvo.getMessage());
                commentViewHolder.timeView.setText(DateUtils.formatTime(commentBvo.getCreateTime()));
                commentViewHolder.postTextView.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImageUrlWithOptions(commentBvo.getImage(), commentViewHolder.avatarView, ImageLoader.getAvatarIos7Options());
                // Clearing the listener keeps a reused row that last showed a comment from opening
                // that comment's menu.
                view.setOnClickListener(null);
            } else if (commentBvo.getHelperType() == CommentBvo.HELPER_TYPE_NORMAL
                    || commentBvo.getHelperType() == CommentBvo.HELPER_TYPE_HELP_COMMENT) {
                int measuredWidth;
                commentViewHolder.thanksLayout.setVisibility(View.GONE);
                commentViewHolder.commentLayout.setVisibility(View.VISIBLE);
                if (commentBvo.getQuote() != null) {
                    commentViewHolder.receiverNameView.setText(commentBvo.getQuote().getName());
                } else {
                    // An empty receiver name is set explicitly so a reused row does not show the
                    // previous quote's name.
                    commentViewHolder.receiverNameView.setText("");
                }
                // Computed once: half of the width left for the sender and receiver names
                if (CommentsAdapter.sInstanceCount == 0) {
                    View findViewById = view.findViewById(R.id.tv_haslci_padding);
                    findViewById.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    measuredWidth = findViewById.getMeasuredWidth();
                    // With a 1080 pixel wide screen, density 3 and a 30 pixel padding view: 1080 -
                    // 327 - 30 + 1 = 724, halved to 362. While the result is still zero, the
                    // measurement repeats on each bind.
                    CommentsAdapter.sInstanceCount = (int) (ZhiyueApplication.getInstance().getDisplayMetrics().widthPixels - ZhiyueApplication.getInstance().getDisplayMetrics().density * 109.0f - measuredWidth + 1.0f) / 2;
                }
                // The sender name is cleared before the receiver is measured and set only once its
                // max width is fixed.
                commentViewHolder.senderNameView.setText("");
                commentViewHolder.receiverNameView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                measuredWidth = commentViewHolder.receiverNameView.getMeasuredWidth();
                // The two names share twice the half width. Continuing the example, a 100 pixel
                // receiver lets the sender reach 724 - 100 = 624 pixels, while a 400 pixel
                // receiver caps the sender at 362.
                if (measuredWidth >= CommentsAdapter.sInstanceCount) {
                    commentViewHolder.senderNameView.setMaxWidth(CommentsAdapter.sInstanceCount);
                } else {
                    commentViewHolder.senderNameView.setMaxWidth((CommentsAdapter.sInstanceCount * 2) - measuredWidth);
                }
                commentViewHolder.senderNameView.setText(commentBvo.getName());
                commentViewHolder.postTextEmoticon.setText(commentBvo.getText(), commentBvo.getAtUsers());
                ImageLoader.getInstance().displayImageUrlWithOptions(commentBvo.getImage(), commentViewHolder.quoteAvatarView, ImageLoader.getAvatarIos7Options());
                view.setOnClickListener(new HelperCommentClickListener(this, commentBvo));
            } else {
                // Other helper types show neither layout, and the view's click listener is left as
                // it was.
                commentViewHolder.thanksLayout.setVisibility(View.GONE);
                commentViewHolder.commentLayout.setVisibility(View.GONE);
            }
        }
    }
}
