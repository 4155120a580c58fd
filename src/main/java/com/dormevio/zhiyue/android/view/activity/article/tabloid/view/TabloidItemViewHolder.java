/*
 * Holds the views of one tabloid list item, looked up once in the constructor so binding code
 * reads fields instead of searching the layout each time. The item covers the voting controls, the
 * embedded hot comment list, the reply area and the date header parts.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.widget.ListViewForEmbed;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

/**
 * Extends BGARecyclerViewHolder, so its constructor needs the BGARecyclerViewAdapter that owns the
 * holder.
 */
public class TabloidItemViewHolder extends cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder {
    /**
     * 纸条item布局
     */
    View itemView;
    /**
     * 纸条item图片
     */
    ImageView imageView;
    /**
     * 纸条item标题内容
     */
    TextView titleView;
    /**
     * 投票布局
     */
    RelativeLayout voteLayout;
    /**
     * 点赞按钮
     */
    Button agreeButton;
    /**
     * 点赞数显示控件
     */
    TextView agreeCountView;
    /**
     * 反对按钮
     */
    Button againstButton;
    /**
     * 反对数显示控件
     */
    TextView againstCountView;
    /**
     * 评论列表
     */
    ListViewForEmbed hotCommentList;
    /**
     * 评论区头像
     */
    RoundImageView replyAvatar;
    /**
     * 评论数
     */
    TextView replyCountView;
    /**
     * 评论区输入布局
     */
    RelativeLayout replyInputLayout;
    /**
     * 年份布局
     */
    LinearLayout yearLayout;
    /**
     * 年
     */
    TextView yearView;
    /**
     * 布局（日、标题、参与人数）
     */
    LinearLayout tabloidInfoLayout;
    /**
     * 分割线
     */
    View dividerView;
    /**
     * 日期
     */
    TextView dateView;
    /**
     * 标题和参与
     */
    TextView titleTextView, joinCountView;

    TabloidItemViewHolder(cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter helper, View itemView) {
        // The superclass receives the adapter and root view before any lookup runs.
        super(helper, itemView);

        // The root is also kept in this class's own itemView field, which is what code reading
        // itemView through a TabloidItemViewHolder reference gets.
        this.itemView = itemView;

        // Each lookup yields null if its id is missing from the item layout, and each cast throws
        // if the id names a view of another type.
        imageView = (ImageView) itemView.findViewById(R.id.img_item_paper_list);
        titleView = (TextView) itemView.findViewById(R.id.title_item_paper_list);
        voteLayout = (RelativeLayout) itemView.findViewById(R.id.layout_vote_item_paper_list);
        agreeButton = (Button) itemView.findViewById(R.id.btn_agree_item_paper_list);
        agreeCountView = (TextView) itemView.findViewById(R.id.count_agree_users_item_paper);
        againstButton = (Button) itemView.findViewById(R.id.btn_against_item_paper_list);
        againstCountView = (TextView) itemView.findViewById(R.id.count_against_users_item_paper);
        hotCommentList = (ListViewForEmbed) itemView.findViewById(R.id.root_hot_comment_item_paper_list);
        replyAvatar = (RoundImageView) itemView.findViewById(R.id.reply_user_avatar);
        replyCountView = (TextView) itemView.findViewById(R.id.count_reply_user_item_paper_list);
        replyInputLayout = (RelativeLayout) itemView.findViewById(R.id.layout_reply_paper_input);
        yearLayout = (LinearLayout) itemView.findViewById(R.id.layout_year);
        yearView = (TextView) itemView.findViewById(R.id.text_year_item);
        tabloidInfoLayout = (LinearLayout) itemView.findViewById(R.id.layout_tabloid_info_item);
        // The divider is kept as a plain View, so no cast is needed.
        dividerView = itemView.findViewById(R.id.line_item_tabloid_list);
        dateView = (TextView) itemView.findViewById(R.id.item_tabloid_list_date);
        // The header title and join count come from their own ids, separate from titleView, which
        // holds the item's main title.
        titleTextView = (TextView) itemView.findViewById(R.id.item_tabloid_list_title);
        joinCountView = (TextView) itemView.findViewById(R.id.item_tabloid_list_join_count);
    }
}
