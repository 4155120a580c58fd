/*
 * Opens the job category picker from the job and resume fragment, but only for a signed-in user
 * who has a resume. Anonymous users are sent to login for a result. Users without a resume see a
 * confirm dialog whose button ResumeAddClickListener handles. Everyone else gets the resume's
 * current categories copied into the fragment's list, and that list is passed to
 * JobListSelectActivity for a result.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.content.Intent;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.zhipin.CategorieBvo;
import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.JobListSelectActivity;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;
import java.util.ArrayList;

@NBSInstrumented
class JobSelectClickListener implements View.OnClickListener {
    final ZhipinJobResumeFragment fragment;

    JobSelectClickListener(ZhipinJobResumeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (this.fragment.zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.startForResult(this.fragment.getActivity(), 10091);
        } else if (this.fragment.zhiyueModel.getUser().getResume() < 1) {
            // A resume value below 1 is treated as having none. The dialog text tells the user to
            // complete a resume to see more jobs.
            AlertDialogBuilder.showConfirmDialog(this.fragment.getActivity(), null, "完善简历后，可查看更多火热职位。", "", new ResumeAddClickListener(this));
        } else {
            // The list is created once and cleared on every click, so it holds only the categories
            // from the latest home data. It stays empty when the home data, its resume or the
            // category list is null.
            if (this.fragment.categoryItems == null) {
                this.fragment.categoryItems = new ArrayList<>();
            }
            this.fragment.categoryItems.clear();
            if (!(this.fragment.homeBvo == null || this.fragment.homeBvo.getResume() == null || this.fragment.homeBvo.getResume().getCategories() == null)) {
                for (int i = 0; i < this.fragment.homeBvo.getResume().getCategories().size(); i++) {
                    CategorieBvo categorieBvo = this.fragment.homeBvo.getResume().getCategories().get(i);
                    CategoryItemBean categoryItemBean = new CategoryItemBean();
                    // The numeric category id is concatenated onto an empty string because the
                    // bean takes the id as text.
                    categoryItemBean.setCategoryId("" + categorieBvo.getCategoryId());
                    categoryItemBean.setName(categorieBvo.getName());
                    this.fragment.categoryItems.add(categoryItemBean);
                }
            }
            // Select type 3 and the current selections go in the intent, and the result returns to
            // the fragment under request code 10993.
            Intent intent = new Intent(this.fragment.getContext(), JobListSelectActivity.class);
            intent.putExtra("request_select_type", 3);
            intent.putExtra("request_selecteds", (Serializable) this.fragment.categoryItems);
            this.fragment.startActivityForResult(intent, 10993);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
