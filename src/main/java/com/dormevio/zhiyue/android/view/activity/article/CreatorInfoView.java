/*
 * Holds the asker row's avatar, name and time views, found once from a root view, and fills them
 * in bind.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.StringUtils;

/**
 * The asker's row of a question (rl_aqi_user_info): avatar, name and the time it was asked.
 */
class CreatorInfoView {
    final Activity activity;
    final ImageView avatarView;
    final TextView nameView;
    final TextView timeView;

    /**
     * The casts assume creatorAvatar is an ImageView and the other two ids are TextViews in the
     * given root.
     */
    CreatorInfoView(View root, Activity activity) {
        this.activity = activity;
        avatarView = (ImageView) root.findViewById(R.id.creatorAvatar);
        nameView = (TextView) root.findViewById(R.id.creatorName);
        timeView = (TextView) root.findViewById(R.id.tv_time);
    }

    /**
     * The user must be non-null, and time is shown as given. An avatar URL with content is loaded
     * through ImageLoader; otherwise the default avatar drawable is set, which also clears an
     * image left by an earlier bind.
     */
    void bind(UserInfo user, String time) {
        if (StringUtils.hasContent(user.getAvatar())) {
            ImageLoader.getInstance().displayImageUrlIcon(user.getAvatar(), avatarView);
        } else {
            avatarView.setImageResource(R.drawable.default_avatar_ios7);
        }
        nameView.setText(user.getName());
        timeView.setText(time);
    }
}
