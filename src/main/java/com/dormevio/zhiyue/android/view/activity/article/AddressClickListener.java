/*
 * Copies the shown question's address to the clipboard when tapped and confirms the copy with a
 * toast.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.device.ClipboardHelper;

/**
 * A tap on the question's address copies it.
 */
class AddressClickListener implements View.OnClickListener {
    final ArticleQuestionAnswersActivity activity;

    AddressClickListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Until the article is set, article is null and a tap does nothing: no copy and no toast.
        if (activity.article != null) {
            new ClipboardHelper(activity).copyToClipboard(activity.article.getAddress());
            ToastUtils.showToast(activity, R.string.copy_success);
        }
    }
}
