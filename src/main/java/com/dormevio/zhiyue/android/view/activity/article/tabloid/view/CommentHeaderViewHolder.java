/*
 * Caches the views of the header row of a comment list: the avatar, the name, the reply and agree
 * counts, and the content block with its text, image link and audio. The constructor looks each
 * view up once by id from the inflated view and casts it to the widget type the layout must
 * supply. A missing id leaves the field null.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.widget.CuttAudioView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

public class CommentHeaderViewHolder extends cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder {

    /**
     * The row view given to the superclass, kept in a package-visible field.
     */
    View itemView;
    LinearLayout headerLayout;
    TextView commentText;
    TextView goToImageText;
    CuttAudioView audioView;
    RoundImageView userAvatar;
    TextView nameText;
    TextView replyCountText;
    TextView agreeCountText;
    LinearLayout contentLayout;

    CommentHeaderViewHolder(cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter adapter, View view) {
        super(adapter, view);
        itemView = view;

        // Outer container of the header item; the other views are looked up from the whole row,
        // not from inside this container.
        headerLayout = (LinearLayout) view.findViewById(R.id.header_text_item_comment_list);

        // 头像
        userAvatar = (RoundImageView) view.findViewById(R.id.avatar_user_comment);
        // 用户名称
        nameText = (TextView) view.findViewById(R.id.name_user_comment);
        // 回帖
        replyCountText = (TextView) view.findViewById(R.id.count_user_reply_comment);
        // 赞同
        agreeCountText = (TextView) view.findViewById(R.id.count_user_agree_comment);
        // 评论内容（包括评论文字、图片、语音）
        contentLayout = (LinearLayout) view.findViewById(R.id.layout_content_comment);

        // 评论文字内容
        commentText = (TextView) view.findViewById(R.id.text_comment);
        // 图片
        goToImageText = (TextView) view.findViewById(R.id.text_go_to_img);
        // 语音
        audioView = (CuttAudioView) view.findViewById(R.id.audio_comment);
    }
}
