/*
 * Uploads a draft when the item-action check passes, starting DraftUploadService with the draft
 * activity and the flag false. It reports action type 1 for every item.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.model.meta.draft.Draft;
import com.dormevio.zhiyue.android.service.draft.DraftUploadService;
import com.dormevio.zhiyue.android.view.task.ShareDialogHelper;

/**
 * 上传草稿回调
 */
class DraftUploadCallback implements ShareDialogHelper.ItemActionCallback {
    final DraftActivity draftActivity;

    DraftUploadCallback(DraftActivity draftActivity) {
        this.draftActivity = draftActivity;
    }

    @Override
    public void onItemAction(Object item) {
        // A null item uploads nothing; a non-Draft item throws at the cast.
        if (item == null) {
            return;
        }
        Draft draft = (Draft) item;
        DraftUploadService.uploadDraft(draftActivity, draft, false);
    }

    /**
     * Returns the constant 1, in contrast to the 2 from DraftEditCallback.
     */
    @Override
    public int getActionType(Object item) {
        return 1;
    }
}
