/*
 * Opens the editing screen that matches a draft's type after the item-action check passes. Post
 * drafts go through DraftIntents; second-hand and contribution drafts go through IntentExtras. Any
 * other type only shows a message.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.model.meta.draft.Draft;
import com.dormevio.zhiyue.android.model.meta.draft.PostDraft;
import com.dormevio.zhiyue.android.model.meta.draft.SecondHandTougaoDraft;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.admin.IntentExtras;
import com.dormevio.zhiyue.android.view.activity.jump.DraftIntents;
import com.dormevio.zhiyue.android.view.task.ShareDialogHelper;

class DraftEditCallback implements ShareDialogHelper.ItemActionCallback {
    final DraftActivity draftActivity;

    DraftEditCallback(DraftActivity draftActivity) {
        this.draftActivity = draftActivity;
    }

    @Override
    public void onItemAction(Object item) {
        // A null item opens nothing.
        if (item == null) {
            return;
        }
        Draft draft = (Draft) item;
        if (draft instanceof PostDraft) {
            PostDraft postDraft = (PostDraft) draft;
            DraftIntents.openDraft(draftActivity, draftActivity.zhiyueApplication, postDraft);
        } else if (draft instanceof SecondHandTougaoDraft) {
            //二手编辑
            SecondHandTougaoDraft secondHandTougaoDraft = (SecondHandTougaoDraft) item;
            // ApiFormatException from building the screen is caught so the failure does not escape
            // the callback; this branch only prints the stack trace.
            try {
                IntentExtras.openSecondHandDraft(draftActivity, secondHandTougaoDraft);
            } catch (ApiFormatException e) {
                e.printStackTrace();
            }
            //投稿编辑
        } else if (draft instanceof TougaoDraft) {

            TougaoDraft tougaoDraft = (TougaoDraft) item;
            // A format error here is logged instead of opening the screen.
            try {
                IntentExtras.openTougaoDraft(draftActivity, tougaoDraft);
            } catch (ApiFormatException e) {
                Logger.error("FrameActivity", "failed to start PublishActivity, json error");
            }
        } else {
            draftActivity.showMessage("评论暂时不能编辑");
        }
    }

    /**
     * Returns the constant action type 2 for every item, unlike DraftUploadCallback, which returns
     * 1.
     */
    @Override
    public int getActionType(Object item) {
        return 2;
    }
}
