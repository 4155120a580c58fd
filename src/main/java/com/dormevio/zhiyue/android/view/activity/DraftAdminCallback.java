/*
 * Uploads a draft when the admin-permission check passes. It starts DraftUploadService with the
 * draft activity and the flag false, and shows a message when the permission check fails.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.model.meta.draft.Draft;
import com.dormevio.zhiyue.android.service.draft.DraftUploadService;
import com.dormevio.zhiyue.android.view.task.ShareDialogHelper;

/**
 * 上传回调
 *
 */
class DraftAdminCallback implements ShareDialogHelper.ManageActionCallback {
    final DraftActivity draftActivity;

    DraftAdminCallback(DraftActivity draftActivity) {
        this.draftActivity = draftActivity;
    }

    @Override
    public void onAdminAction(Object item) {
        // A null item uploads nothing.
        if (item == null) {
            return;
        }
        // The item must be a Draft; any other type throws ClassCastException.
        Draft draft = (Draft) item;
        DraftUploadService.uploadDraft(draftActivity, draft, false);
    }

    @Override
    public void onNoPermission(Object item) {
        draftActivity.showMessage("没有管理员权限");
    }
}
