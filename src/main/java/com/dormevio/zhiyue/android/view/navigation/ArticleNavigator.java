/*
 * Binds one question row: the constructor finds the three text views once, and bind fills them and
 * sets the click listener each time a row is shown. Holding the views lets a recycled row be
 * rebound without searching for them again.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.FeedAdMeta;
import com.dormevio.zhiyue.android.api.model.meta.FeedInfoBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.StringUtils;

/**
 * A mutual-help question row (layout_mutual_help_item): its title, its text and who asked it. A tap
 * opens the question.
 */
public class ArticleNavigator {

    final Activity activity;
    final TextView titleText;
    final TextView summaryText;
    final TextView infoText;

    /**
     * itemView must use the help_item ids; if one is missing, its field is null and bind fails on
     * it.
     */
    public ArticleNavigator(View itemView, Activity activity) {
        this.activity = activity;
        titleText = (TextView) itemView.findViewById(R.id.help_item_title);
        summaryText = (TextView) itemView.findViewById(R.id.help_item_summary);
        infoText = (TextView) itemView.findViewById(R.id.help_item_info);
    }

    /** clipMeta names the question's clip when it is not the article's own. */
    public void bind(View itemView, final VoArticleDetail article, ClipMeta clipMeta, FeedInfoBvo feedInfo,
                     FeedAdMeta ad) {
        titleText.setText(article.getTitle());
        summaryText.setText(article.getSummary());
        String asker = article.getCreator() == null ? null : article.getCreator().getName();
        // A clipMeta that is given overrides the article's own clip name.
        String clipName = clipMeta != null ? clipMeta.getName() : article.getClipName();
        StringBuilder info = new StringBuilder();
        if (StringUtils.isNotBlank(asker)) {
            info.append(asker);
        }
        if (StringUtils.isNotBlank(clipName)) {
            // The separator appears only when both parts are there: asker A with clip B gives "A ·
            // B", clip B alone gives "B", and neither gives empty text.
            info.append(info.length() > 0 ? " · " : "").append(clipName);
        }
        infoText.setText(info);
        // Each bind replaces the row's listener, so a recycled row opens the article bound last.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ArticleOpener(activity).gotoArticleById(article.getId());
            }
        });
    }
}
