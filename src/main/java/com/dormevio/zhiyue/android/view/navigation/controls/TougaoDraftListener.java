package com.dormevio.zhiyue.android.view.navigation.controls;

import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.view.activity.admin.IntentExtras;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.task.ShareDialogHelper;

/**
 * Same flow as ArticleDraftListener but with no permission check. Any click opens a new
 * TougaoDraft.
 */
class TougaoDraftListener implements ShareDialogHelper.ActionListener {
    final ClipNavigator owner;

    TougaoDraftListener(ClipNavigator owner) {
        this.owner = owner;
    }

    @Override
    public void onDraftClick(Object draft1) {
        try {
            TougaoDraft tougaodraft = new TougaoDraft(System.currentTimeMillis(), "", 0, "", "20002", null);
            IntentExtras.openTougaoDraft(owner.activity, tougaodraft);
        } catch (ApiFormatException e) {
        }
    }

    @Override
    public void onLoginRequired(Object draft) {
        // Unlike the other listeners, login starts with the POST entry and owner's bindCode.
        VipLoginActivity.startWithEntry(owner.activity, owner.bindCode, com.dormevio.zhiyue.android.utils.auth.AuthRequestFactory.AuthEntry.POST, "0");
    }
}
