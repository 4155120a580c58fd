/*
 * Binds one received resume from a mixed feed item into three text views: the applicant's name, a
 * joined info line and a status text. onFeedItemAction builds the info line part by part through
 * appendPart. onUserAction does nothing.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.ResumeBvo;
import com.dormevio.zhiyue.android.article.ItemHolder;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

/**
 * A resume an employer received: the applicant, what they ask for, and where the resume stands.
 */
public class ReceivedResumeViewHolder extends ListItemSupport.BaseViewHolder implements ItemHolder {

    final TextView nameText;
    final TextView infoText;
    final TextView statusText;

    public ReceivedResumeViewHolder(View itemView) {
        nameText = (TextView) itemView.findViewById(R.id.resume_item_name);
        infoText = (TextView) itemView.findViewById(R.id.resume_item_info);
        statusText = (TextView) itemView.findViewById(R.id.resume_item_status);
    }

    @Override
    public void onUserAction(Context context, User user) {
    }

    @Override
    public void onFeedItemAction(Context context, MixFeedItemBvo item, User author) {
        // Without an item or a resume, the views keep the texts they had before.
        ResumeBvo resume = item == null ? null : item.getResume();
        if (resume == null) {
            return;
        }
        nameText.setText(resume.getName());
        // Gender, age, years of work and the pay asked for, those that are given.
        StringBuilder info = new StringBuilder();
        appendPart(info, resume.getGender());
        appendPart(info, resume.getAge());
        // Work years and expected pay live in a nested info object; when it is missing, only
        // gender and age are joined.
        if (resume.getInfo() != null) {
            appendPart(info, resume.getInfo().getWorkYears());
            appendPart(info, resume.getInfo().getExpectedSalary());
        }
        infoText.setText(info);
        statusText.setText(resume.getStatusText());
    }

    /**
     * Skips blank parts and puts " · " only between parts. Gender "F", a blank age and "3 years"
     * give "F · 3 years"; all parts blank give an empty line.
     */
    static void appendPart(StringBuilder info, String part) {
        if (StringUtils.isNotBlank(part)) {
            info.append(info.length() > 0 ? " · " : "").append(part);
        }
    }
}
