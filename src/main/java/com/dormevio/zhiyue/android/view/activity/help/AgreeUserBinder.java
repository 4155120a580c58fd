/*
 * Fills one row of the list of users who liked an item, reading an AgreeUser and writing into the
 * HelpArticleUsersActivity.UserViewHolder stored as the row view's tag, so that tag must be set
 * before bindView runs. Anonymous users get a fixed name, no icon, no description and a row that
 * ignores clicks. Named users get a gender icon, a role title or level, an optional description
 * and an AgreeUserClickListener. Once content is set, the visible side views are measured and the
 * name width is capped so name, count and time fit within the screen width.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.util.DisplayMetrics;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AgreeUser;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.commen.BaseFeedItemHolder;

/**
 * 点赞用户列表项的数据绑定
 */

class AgreeUserBinder extends BaseFeedItemHolder {
    final HelpArticleUsersActivity activity;


    AgreeUserBinder(HelpArticleUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindView(View v, Object item) {
        // The item must be an AgreeUser; any other type throws ClassCastException at this cast.
        bindUser(v, (AgreeUser) item);
    }

    public void bindUser(View v, AgreeUser item) {
        HelpArticleUsersActivity.UserViewHolder holder = (HelpArticleUsersActivity.UserViewHolder) v.getTag();
        String avatar = item.getAvatar();
        String name = item.getName();
        String desc = item.getDesc();
        String gender = item.getGender();
        int level = item.getLevel();
        long a_time = item.getActionTime();
        // Only the value 1 means anonymous; every other value shows the real name.
        boolean isAnonymous = item.getAnonymous() == 1;
        ImageLoader.getInstance().displayImageUrlWithOptions(avatar, holder.avatarView, ImageLoader
                .getAvatarIos7Options());

        holder.timeView.setText(DateUtils.formatTime(a_time));
        holder.timeView.setVisibility(View.VISIBLE);
        if (isAnonymous) {
            holder.nameView.setText("匿名");
            // Drawables are cleared explicitly because a recycled row may still show the previous
            // user's gender icon.
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.descView.setVisibility(View.GONE);
            holder.countView.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.GONE);
            v.setClickable(false);
        } else {
            holder.nameView.setText(name);
            // Gender "1" puts the man icon on the right of the name and "2" the woman icon; any
            // other value, including null, shows none.
            if (StringUtils.equals("1", gender)) {
                holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_article_user_man, 0);
            } else if (StringUtils.equals("2", gender)) {
                holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_article_user_woman, 0);
            } else {
                holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            holder.countView.setVisibility(View.VISIBLE);

            // A non-empty role title replaces the formatted level text.
            if (StringUtils.hasContent(item.getRoleTitle())) {
                holder.countView.setText(item.getRoleTitle());
            } else {
                holder.countView.setText(String.format(activity.getString(R.string.level_text), String.valueOf
                        (level)));
            }
            if (item.isTalent()) {
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.GONE);
            }
            if (StringUtils.hasContent(desc)) {
                holder.descView.setVisibility(View.VISIBLE);
                holder.descView.setText(desc);
            } else {
                holder.descView.setVisibility(View.GONE);
            }
            v.setClickable(true);
            v.setOnClickListener(new AgreeUserClickListener(this, item));
        }
        DisplayMetrics dm = ZhiyueApplication.getInstance().getDisplayMetrics();
        float dividerWidth = 0;
        float countWidth = 0;
        float timeWidth = 0;

        if (holder.dividerView.getVisibility() == View.VISIBLE) {
            // measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural text width
            // and is not limited by its current layout.
            holder.dividerView.measure(0, 0);
            // The extra 4dp leaves a gap beside the divider; the count width gets the same gap.
            dividerWidth = holder.dividerView.getMeasuredWidth() + dm.density * 4;
        }

        if (holder.countView.getVisibility() == View.VISIBLE) {
            holder.countView.measure(0, 0);
            countWidth = holder.countView.getMeasuredWidth() + dm.density * 4;
        }
        if (holder.timeView.getVisibility() == View.VISIBLE) {
            holder.timeView.measure(0, 0);
            timeWidth = holder.timeView.getMeasuredWidth();
        }
        // Screen width minus a fixed 72dp and the measured side widths, rounded by adding 0.5. For
        // example, widthPixels 1080 and density 3 with count 120px (+12) and time 150px give 1080
        // - 216 - 132 - 150 = 582px.
        int cutedWidth = (int) (dm.widthPixels - dm.density * 72 - dividerWidth - countWidth - timeWidth + 0.5);

        holder.nameView.setMaxWidth(cutedWidth);
    }

}
