/*
 * Acts as the row binder of the subjects list. bindView takes the subject from a MixFeedItemBvo
 * and the article from that subject, then writes both into the SubjectViewHolder found on the
 * view's tag. The clip name, the time and the tap action depend on the article, which may be
 * missing. The image frame depends on the subject's image id. Navigation goes through the
 * activity's profileStats.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

/**
 * Binds one subject row: its title, text, clip, time, image and how many took part. A tap opens
 * the subject's post.
 */
class SubjectsClickListener implements ListItemSupport.ItemBinder<MixFeedItemBvo> {

    final OtherProfileSubjectsActivity activity;

    SubjectsClickListener(OtherProfileSubjectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindView(View view, MixFeedItemBvo item, ListItemSupport.ItemPosition position) {
        TopicListBean subject = item.getSubject();
        // An item without a subject leaves every view in the row unchanged.
        if (subject == null) {
            return;
        }
        final ArticleBvo article = subject.getArticleBvo();
        OtherProfileSubjectsActivity.SubjectViewHolder vh = (OtherProfileSubjectsActivity.SubjectViewHolder) view.getTag();
        vh.titleView.setText(subject.getTitle());
        vh.descriptionView.setText(subject.getContent());
        // The count is joined to the 人参与 suffix, so a count of 12 shows "12人参与".
        vh.countView.setText(subject.getActionCount() + "人参与");
        // Without an article, the clip name and the time are set to empty text rather than left as
        // they were.
        vh.nameView.setText(article != null ? article.getClipName() : "");
        vh.tagView.setText(subject.getSort());
        // Article time is in seconds.
        vh.timeView.setText(article != null ? DateUtils.formatTime(article.getArticleTime() * 1000L) : "");
        // The frame is shown or hidden on every bind, so a row never keeps an image area from an
        // earlier bind.
        if (StringUtils.hasContent(subject.getImageId())) {
            vh.imageLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImageUrlWide(subject.getImageId(), vh.imageView, ImageLoader.getSquareOptions());
        } else {
            vh.imageLayout.setVisibility(View.GONE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row without an article does nothing when tapped; the article is captured at
                // bind time.
                if (article != null) {
                    activity.profileStats.gotoArticleBvo(article, 0, false);
                }
            }
        });
    }
}
