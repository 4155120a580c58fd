/*
 * Runs the action chosen in the draft action dialog on the draft at the activity's offset, which
 * DraftItemClickListener sets. Choice 0 edits, choice 1 uploads, and choice 2 deletes and redraws
 * the list. Article and article-post drafts go through performManageAction with the admin
 * callbacks, and the rest go through performItemAction with the regular ones.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.DialogInterface;

import com.dormevio.zhiyue.android.model.meta.draft.ArticleDraft;
import com.dormevio.zhiyue.android.model.meta.draft.ArticlePostDraft;
import com.dormevio.zhiyue.android.model.meta.draft.Draft;
import com.dormevio.zhiyue.android.view.task.ShareDialogHelper;

class DraftMenuClickListener implements DialogInterface.OnClickListener {
    final DraftActivity draftActivity;

    DraftMenuClickListener(DraftActivity draftActivity) {
        this.draftActivity = draftActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Offset -1 means no row is selected. An offset past the end means the list shrank after
        // the tap. Either case does nothing, which avoids an index error in get.
        if (draftActivity.offset == -1 || draftActivity.offset >= draftActivity.drafts.size()) {
            return;
        }

        Draft draft = draftActivity.drafts.get(draftActivity.offset);
        switch (which) {
            case 0:
                if (draft instanceof ArticlePostDraft
                        || draft instanceof ArticleDraft) {
                    // Article-type drafts take the manage path with adminEditCallback; other
                    // drafts take the item path with editCallback.
                    ShareDialogHelper.performManageAction(draftActivity.zhiyueModel, draftActivity.adminEditCallback, draft);
                } else {
                    ShareDialogHelper.performItemAction(draftActivity.zhiyueModel, draftActivity,
                            draftActivity.editCallback, draft);
                }
                draftActivity.actionDialog.dismiss();
                break;
            case 1:
                if (draft instanceof ArticlePostDraft
                        || draft instanceof ArticleDraft) {
                    // As in case 0, article-type drafts use the admin upload callback and others
                    // the regular one.
                    ShareDialogHelper.performManageAction(draftActivity.zhiyueModel, draftActivity.adminUploadCallback, draft);
                } else {
                    ShareDialogHelper.performItemAction(draftActivity.zhiyueModel, draftActivity,
                            draftActivity.uploadCallback, draft);
                }
                draftActivity.actionDialog.dismiss();
                break;
            case 2:
                // Removing at offset shifts later drafts down one place; offset itself is not
                // reset here.
                draftActivity.drafts.remove(draftActivity.offset);
                draftActivity.refreshDraftList();
                draftActivity.actionDialog.dismiss();
                // Any other choice leaves the dialog open and does nothing.
                break;
        }

    }
}
