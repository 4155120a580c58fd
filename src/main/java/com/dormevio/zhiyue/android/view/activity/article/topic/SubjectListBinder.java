/*
 * Binds one subject to a row of the picker's subject list and makes a tap on the row pick that
 * subject. The texts and images come from the TopicListBean, and the holder is read from the row's
 * view tag. A tap sets an OK result with the subject's title, id and picture flag under the
 * RESULT_SEARCH_SUBJECT extras, then closes the picker.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

/**
 * Fills a subject row; a tap picks the subject: the picker returns its title, id and whether a
 * post to it needs a picture.
 */
class SubjectListBinder implements ListItemSupport.ItemBinder<TopicListBean> {
    final SubjectSearchActivity activity;

    SubjectListBinder(SubjectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindView(View view, final TopicListBean topic, ListItemSupport.ItemPosition position) {
        SubjectSearchActivity.SubjectResultHolder holder = (SubjectSearchActivity.SubjectResultHolder) view.getTag();
        // A row with no holder tag or no topic is skipped and keeps whatever it showed before,
        // including its old click listener.
        if (holder == null || topic == null) {
            return;
        }
        ImageLoader.getInstance().displayImageUrl(topic.getImageId(), holder.avatarView);
        holder.nameText.setText(topic.getTitle());
        holder.descText.setText(topic.getContent());
        // For example, a topic with an action count of 20 and a dynamic count of 7 shows "20人参与"
        // and "7条动态".
        holder.countText.setText(topic.getActionCount() + "人参与");
        holder.timeText.setText(topic.getDynamicCount() + "条动态");
        // The icon is hidden when no type icon id exists, so a recycled row never keeps another
        // subject's icon.
        if (StringUtils.hasContent(topic.getTypeIconId())) {
            ImageLoader.getInstance().displayImageUrl(topic.getTypeIconId(), holder.iconView);
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind and captures this topic, so a reused row always
        // picks the subject it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("RESULT_SEARCH_SUBJECT", topic.getTitle());
                data.putExtra("RESULT_SEARCH_SUBJECT_ID", topic.getSubjectId());
                data.putExtra("RESULT_SEARCH_SUBJECT_PIC", topic.getMustHaveImage());
                // setResult must come before finish, or the caller would not get the picked
                // subject.
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        });
    }
}
