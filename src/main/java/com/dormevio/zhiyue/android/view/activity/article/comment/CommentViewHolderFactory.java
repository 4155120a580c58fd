/*
 * Creates the row holders for the reply list inside one comment thread. Each holder is an inner
 * CommentViewHolder of the thread's adapter, filled once with the row's child views so binding can
 * use them directly. HelperCommentBinder later reads the holder back from the row view's tag and
 * chooses which of its two layouts to show.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextView;
import com.dormevio.zhiyue.android.view.activity.article.comment.CommentsAdapter.CommentViewHolder;
import com.dormevio.zhiyue.android.view.activity.article.comment.CommentsAdapter.CommentThreadHolder;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

class CommentViewHolderFactory extends ListItemSupport<CommentBvo> {
    final CommentThreadHolder parent;

    /**
     * All constructor arguments except the parent go unchanged to ListItemSupport.
     */
    CommentViewHolderFactory(CommentThreadHolder parent, Activity activity, int i, View view, View view2, ListView listView, ListItemSupport.ItemBinder itemBinder) {
        super(activity, i, view, view2, listView, itemBinder);
        this.parent = parent;
    }

    @Override
    public ListItemSupport.BaseViewHolder createViewHolder(View view) {
        // The holder must be created through the adapter instance because CommentViewHolder is an
        // inner class of CommentsAdapter.
        CommentViewHolder commentViewHolder = this.parent.commentsAdapter.new CommentViewHolder();
        commentViewHolder.itemView = view;
        commentViewHolder.thanksLayout = view.findViewById(R.id.ll_haslci_thanks);
        commentViewHolder.commentLayout = view.findViewById(R.id.ll_haslci_comment);
        commentViewHolder.titleView = (TextView) view.findViewById(R.id.tv_haslci_title);
        commentViewHolder.timeView = (TextView) view.findViewById(R.id.tv_haslci_time);
        commentViewHolder.postTextView = (TextView) view.findViewById(R.id.tv_haslci_post_text);
        commentViewHolder.senderNameView = (TextView) view.findViewById(R.id.tv_haslci_sender_name);
        commentViewHolder.receiverNameView = (TextView) view.findViewById(R.id.tv_haslci_receiver_name);
        commentViewHolder.postTextEmoticon = (EmoticonTextView) view.findViewById(R.id.tv_haslci_post_text_1);
        commentViewHolder.avatarView = (ImageView) view.findViewById(R.id.iv_haslci_avatar);
        // Rows have two avatar views: HelperCommentBinder fills avatarView for thanks rows and
        // quoteAvatarView for normal and help-comment rows.
        commentViewHolder.quoteAvatarView = (ImageView) view.findViewById(R.id.iv_haslci_avatar_1);
        return commentViewHolder;
    }
}
