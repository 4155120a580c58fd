/*
 * Binds one job from a mixed feed item into three text views, which the constructor finds once:
 * the title, the pay and an info line. onFeedItemAction does all the binding. onUserAction ignores
 * the user, and setUserId only stores a profile id on the holder.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobBvo;
import com.dormevio.zhiyue.android.article.ItemHolder;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

/**
 * A job row of a profile or job list: the title, the pay and who offers it where.
 */
public class JobItemHolder extends ListItemSupport.BaseViewHolder implements ItemHolder {

    final TextView titleText;
    final TextView salaryText;
    final TextView infoText;
    /** The profile the list belongs to. */
    String userId;

    public JobItemHolder(View itemView) {
        titleText = (TextView) itemView.findViewById(R.id.job_item_title);
        salaryText = (TextView) itemView.findViewById(R.id.job_item_salary);
        infoText = (TextView) itemView.findViewById(R.id.job_item_info);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void onUserAction(Context context, User user) {
    }

    @Override
    public void onFeedItemAction(Context context, MixFeedItemBvo item, User author) {
        // A null item, or an item without a job, leaves the views as they are, so a recycled row
        // keeps the texts of the job it showed before.
        JobBvo job = item == null ? null : item.getJob();
        if (job == null) {
            return;
        }
        titleText.setText(job.getTitle());
        // The pay with its unit, e.g. "5000" and "元/月".
        salaryText.setText(StringUtils.isBlank(job.getSalary()) ? "" : job.getSalary()
                + (StringUtils.isBlank(job.getUnit()) ? "" : job.getUnit()));
        // The creator's display name stands for the company; with no creator info it is null and
        // left out.
        String company = job.getCreatorInfo() == null ? null : job.getCreatorInfo().getDisplayName();
        StringBuilder info = new StringBuilder();
        if (StringUtils.isNotBlank(company)) {
            info.append(company);
        }
        if (StringUtils.isNotBlank(job.getAddress())) {
            // The separator goes in only when something comes before it. Company "A" and address
            // "B" give "A · B", address alone gives "B", and neither gives an empty line.
            info.append(info.length() > 0 ? " · " : "").append(job.getAddress());
        }
        infoText.setText(info);
    }
}
