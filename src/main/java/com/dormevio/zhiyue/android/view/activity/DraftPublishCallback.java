/*
 * Picks the IntentExtras opener that matches an article-post, article or second-hand draft once
 * the admin check passes. Other draft types open nothing. onNoPermission shows a message instead.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.model.meta.draft.ArticleDraft;
import com.dormevio.zhiyue.android.model.meta.draft.ArticlePostDraft;
import com.dormevio.zhiyue.android.model.meta.draft.Draft;
import com.dormevio.zhiyue.android.model.meta.draft.SecondHandTougaoDraft;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.admin.IntentExtras;
import com.dormevio.zhiyue.android.view.task.ShareDialogHelper;

/**
 * Opens the publish screen that matches the draft's type
 *
 */
class DraftPublishCallback implements ShareDialogHelper.ManageActionCallback {
    final DraftActivity draftActivity;

    DraftPublishCallback(DraftActivity draftActivity) {
        this.draftActivity = draftActivity;
    }

    @Override
    public void onAdminAction(Object item) {
        // A null item opens nothing.
        if (item == null) {
            return;
        }
        Draft draft = (Draft) item;
        // ArticlePostDraft is tested before ArticleDraft, and instanceof order decides the branch
        // for any draft matching both.
        if (draft instanceof ArticlePostDraft) {
            ArticlePostDraft postDraft = (ArticlePostDraft) draft;
            // Each opener may throw ApiFormatException, which is caught so a bad draft does not
            // escape the callback.
            try {
                IntentExtras.openArticlePostDraft(draftActivity, postDraft);
            } catch (ApiFormatException e) {
                Logger.error("FrameActivity", "failed to start PublishActivity, json error");
            }
        } else if (draft instanceof ArticleDraft) {
            ArticleDraft articleDraft = (ArticleDraft) draft;
            try {
                IntentExtras.openArticleDraft(draftActivity, articleDraft);
            } catch (ApiFormatException e) {
                Logger.error("FrameActivity", "failed to start PublishActivity, json error");
            }
        } else if (draft instanceof SecondHandTougaoDraft) {
            // In the second-hand branch, the caught format error is only printed, not logged.
            SecondHandTougaoDraft secondHandTougaoDraft = (SecondHandTougaoDraft) item;
            try {
                IntentExtras.openSecondHandDraft(draftActivity, secondHandTougaoDraft);
            } catch (ApiFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNoPermission(Object item) {
        draftActivity.showMessage("没有管理员权限");
    }
}
