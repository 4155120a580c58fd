/*
 * Forwards a successful ImagePickerHelper.AdminActionCallback result to the post screen's
 * submit(). A failed result returns without changing anything on the screen.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.view.activity.admin.ImagePickerHelper;

class AdminActionListener implements ImagePickerHelper.AdminActionCallback {
    AdminActionListener(SubjectPostActivity activity) {
        this.activity = activity;
    }

    private final SubjectPostActivity activity;

    @Override
    public void onSuccess() {
        activity.submit();
    }

    @Override
    public void onFailed() {
    }
}
