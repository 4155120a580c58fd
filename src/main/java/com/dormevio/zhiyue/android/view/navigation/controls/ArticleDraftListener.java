/*
 * Handles the two actions of a share dialog for article drafts. A draft click first checks the
 * user's permission against the application model, then builds a fresh ArticleDraft stamped with
 * the current time and opens it through IntentExtras. A login request starts VipLoginActivity with
 * the owner's chatCode. Neither method reads its draft argument.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.model.meta.draft.ArticleDraft;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.admin.IntentExtras;
import com.dormevio.zhiyue.android.view.activity.main.UserPermissionChecker;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.task.ShareDialogHelper;

class ArticleDraftListener implements ShareDialogHelper.ActionListener {
    final ClipNavigator owner;

    ArticleDraftListener(ClipNavigator owner) {
        this.owner = owner;
    }

    @Override
    public void onDraftClick(Object draft) {
        // Without permission the call shows a toast and returns before any draft is built.
        if (!UserPermissionChecker.hasPermission(owner.application.getZhiyueModel())) {
            ToastUtils.showToast(owner.activity, "\u7528\u6237\u65E0\u6743\u9650");
            return;
        }
        try {
            ArticleDraft articledraft = new ArticleDraft(System.currentTimeMillis(), "", "20002", 0);
            IntentExtras.openArticleDraft(owner.activity, articledraft);
        } catch (ApiFormatException e) {
        }
    }

    @Override
    public void onLoginRequired(Object draft) {
        VipLoginActivity.startForResult(owner.activity, owner.chatCode);
    }
}
