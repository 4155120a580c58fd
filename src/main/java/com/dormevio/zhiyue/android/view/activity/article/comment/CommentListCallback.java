/*
 * Receives the full reply list for a comment thread after HelpReplyClickListener asks for it. The
 * body is parsed as a list of CommentBvo. When the tapped view still belongs to the same comment,
 * the replies go into the reply adapter, are stored on the comment with their count, the
 * all-comments entry is hidden and the main adapter is redrawn.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.IOException;
import java.util.List;

class CommentListCallback extends com.okhttplib.callback.CallbackOk<CommentBvo> {
    final View view;
    final HelpReplyClickListener owner;

    CommentListCallback(HelpReplyClickListener helpReplyClickListener, View view) {
        this.owner = helpReplyClickListener;
        this.view = view;
    }

    @Override
    public Class<CommentBvo> parserResultBean() {
        return CommentBvo.class;
    }

    @Override
    public Class parserResultListOrMap() {
        return List.class;
    }

    @Override
    public void onResponse(com.okhttplib.HttpInfo httpRequestBuilder) throws IOException {
        super.onResponse(httpRequestBuilder);
        List list;
        if (httpRequestBuilder.isSuccessful()) {
            list = (List) httpRequestBuilder.getData();
            if (list == null || list.size() < 0) {
                ToastUtils.showToast(owner.parent.commentsAdapter.activity, R.string.error_get_fail);
            } else if (StringUtils.equals((String) this.view.getTag(R.id.ll_haci_all_comments), owner.commentId)) {
                // Reached only when the view's tag under the all-comments id still equals the
                // requested comment id, so a list that arrives after the row was rebound to
                // another comment is dropped. For example, five returned replies set the reply
                // count to 5.
                owner.replyAdapter.setData(list);
                owner.parent.allCommentsLayout.setVisibility(View.GONE);
                owner.comment.setReplys(list);
                owner.comment.setReplies(list.size());
                owner.parent.commentsAdapter.notifyDataSetChanged();
            }
        }
    }
}
