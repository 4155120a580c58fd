/*
 * Caches the five views of one hot comment row. They are found once when HotCommentAdapter
 * inflates the row, and the holder is kept as the row's tag so recycled rows skip the lookups.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.widget.HorizontalProgressBar;

public class HotCommentViewHolder {
    /**
     * 纸条文章评论内容
     */
    TextView contentView;
    /**
     * 纸条文章评论点赞数字
     */
    TextView agreeCountView;
    /**
     * 纸条文章评论点赞图标
     */
    ImageView agreeIcon;
    /**
     * 纸条文章评论点赞父布局
     */
    LinearLayout agreeUsersLayout;
    /**
     * 纸条文章评论点赞进度条
     */
    HorizontalProgressBar progressBar;

    HotCommentViewHolder(View itemView) {
        // Each lookup returns null if its id is absent from the row layout. Each cast throws if
        // the id names a view of another type.
        contentView = (TextView) itemView.findViewById(R.id.content_hot_comment_item_paper_list);
        agreeCountView = (TextView) itemView.findViewById(R.id.count_agree_users_hot_comment);
        agreeIcon = (ImageView) itemView.findViewById(R.id.ico_hot_comment_agree);
        agreeUsersLayout = (LinearLayout) itemView.findViewById(R.id.layout_agree_users_hot_comment);
        progressBar = (HorizontalProgressBar) itemView.findViewById(R.id.hpb_comment_hot);
    }
}
