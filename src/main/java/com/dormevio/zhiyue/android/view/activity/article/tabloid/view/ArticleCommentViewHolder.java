/*
 * Caches the child views of one comment row so an adapter can bind a comment without looking each
 * view up again. The constructor resolves every view once from the inflated row by resource id and
 * casts it to the widget type the layout must use. A view missing from the layout leaves its field
 * null, and a different widget type fails the cast as soon as the holder is built.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.widget.CuttAudioView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

public class ArticleCommentViewHolder extends cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder {

    /**
     * The same row view passed to the superclass, kept in a package-visible field for code in this
     * package.
     */
    View itemView;

    RelativeLayout userInfoLayout;
    RoundImageView creatorAvatar;
    RelativeLayout userInfoContainer;
    TextView creatorName;
    TextView ownerLevelText;
    LinearLayout talentLayout;
    LinearLayout locationLayout;
    TextView creatorLocationText;

    LinearLayout timeLayout;
    View addressLine;
    TextView publishDateText;

    TextView likeView; // 赞的人数

    LinearLayout contentLayout;
    TextView commentText;
    TextView goToImageText;
    CuttAudioView audioView;

    /**
     * Package-private, so only classes in this package can build it; the adapter passed on to the
     * superclass ties the holder to its list.
     */
    ArticleCommentViewHolder(cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter adapter, View view) {
        super(adapter, view);
        itemView = view;

        // 用户信息的容器
        userInfoLayout = (RelativeLayout) view.findViewById(R.id.layout_comment_user_info);

        // 头像
        creatorAvatar = (RoundImageView) view.findViewById(R.id.creatorAvatar);
        userInfoContainer = (RelativeLayout) view.findViewById(R.id.user_info_layout);
        // 用户名称
        creatorName = (TextView) view.findViewById(R.id.creatorName);
        // 用户级别/作者
        ownerLevelText = (TextView) view.findViewById(R.id.owner_user_level);
        // 用户才华
        talentLayout = (LinearLayout) view.findViewById(R.id.ll_fh_talent);
        // 用户地点信息
        locationLayout = (LinearLayout) view.findViewById(R.id.createor_loc);
        // Text view inside locationLayout; hiding locationLayout hides this text too.
        creatorLocationText = (TextView) view.findViewById(R.id.creatorLoc);

        // 时间和位置容器
        timeLayout = (LinearLayout) view.findViewById(R.id.lay_time);
        // 位置分割的小点
        addressLine = view.findViewById(R.id.line_addr);
        // 日期时间
        publishDateText = (TextView) view.findViewById(R.id.publish_date);

        // 点赞数量和按钮
        likeView = (TextView) view.findViewById(R.id.tv_comment_like);

        // 评论内容（包括评论文字、图片、语音）
        contentLayout = (LinearLayout) view.findViewById(R.id.layout_comment_content);

        // 评论文字
        commentText = (TextView) view.findViewById(R.id.text_comment);
        // 图片
        goToImageText = (TextView) view.findViewById(R.id.text_go_to_img);
        // 语音
        audioView = (CuttAudioView) view.findViewById(R.id.audio_comment);
    }

}
