/*
 * Handles the three-item user ad menu: item 0 opens the ad, 1 edits it and 2 asks to confirm its
 * deletion. Each choice acts on the ad of the user given at construction.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.content.DialogInterface;

import com.dormevio.zhiyue.android.model.meta.user.User;

class HeaderUserMenuListener implements DialogInterface.OnClickListener {
    final PersonalHomePageHeaderView headerView;
    final User user;

    HeaderUserMenuListener(PersonalHomePageHeaderView headerView, User user) {
        this.headerView = headerView;
        this.user = user;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                headerView.openUserAd(user.getUserAd());
                break;
            case 1:
                headerView.editUserAd(user.getUserAd());
                break;
            case 2:
                headerView.confirmDelete(user.getUserAd());
                break;
            default:
                break;
        }
        // The dialog is dismissed after any choice, including indexes outside 0 to 2.
        dialog.dismiss();
    }
}
