/*
 * Binds a tabloid feed row: title, participant count, icon and a row of participant avatars.
 * Clicking the row goes through TabloidClickListener, which is rebuilt on each bind with the
 * current tabloid. Views are looked up once in the constructor, and bind rewrites them each time
 * the row is reused.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidFeedBvo;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport.BaseViewHolder;
import com.dormevio.zhiyue.android.view.widget.JoinUsersAvatarLayout;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

public class TabloidFeedHolder extends BaseViewHolder {

    RoundImageView avatarView;
    TextView title;
    LinearLayout portraitsLayout;
    TextView countView;
    /**
     * Screen density is truncated to an int, so 1.5 becomes 1 and 2.75 becomes 2.
     */
    int density;
    JoinUsersAvatarLayout avatarsLayout;
    private View view;

    public TabloidFeedHolder(View view) {
        this.avatarView = (RoundImageView) view.findViewById(R.id.riv_isnd_portrait);
        this.title = (TextView) view.findViewById(R.id.tv_isnd_title);
        this.portraitsLayout = (LinearLayout) view.findViewById(R.id.fl_isnd_portraits);
        this.avatarsLayout = (JoinUsersAvatarLayout) view.findViewById(R.id.root_avatar);
        this.countView = (TextView) view.findViewById(R.id.tv_isnd_count);
        this.density = (int) view.getResources().getDisplayMetrics().density;
        this.view = view;
    }

    /**
     * A null tabloid returns at once and leaves the row showing whatever it was last bound to.
     */
    public void bind(Context context, final TabloidFeedBvo tabloid) {
        if (tabloid == null) {
            return;
        }

        title.setText(tabloid.getTitle());
        // The count is concatenated into fixed text: a count of 12 reads "12个人已参加".
        countView.setText(tabloid.getCount() + "个人已参加");
        ImageLoader.getInstance().displayImageUrlAvatarMedium(tabloid.getIcon(), avatarView);

        // A new listener replaces the previous one, so the click always targets the tabloid from
        // this bind.
        view.setOnClickListener(new TabloidClickListener(this, context, tabloid));

        // The avatars a recycled view last showed are cleared first; only a non-empty list adds
        // new ones.
        avatarsLayout.removeAllViews();
        if (tabloid.getAvatars() != null && tabloid.getAvatars().size() > 0) {
            avatarsLayout.setAvatars(tabloid.getAvatars(), 0, 5);
        }
    }
}
