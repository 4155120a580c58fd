/*
 * Handles the two-item user ad menu, which has no open entry: item 0 edits the user's ad and item
 * 1 asks to confirm deleting it.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.content.DialogInterface;

import com.dormevio.zhiyue.android.model.meta.user.User;

class HeaderUserOptionsListener implements DialogInterface.OnClickListener {
    final PersonalHomePageHeaderView headerView;
    final User user;

    HeaderUserOptionsListener(PersonalHomePageHeaderView headerView, User user) {
        this.headerView = headerView;
        this.user = user;
    }

    @Override
    public void onClick(DialogInterface diloag, int which) {

        switch (which) {
            case 0:
                headerView.editUserAd(user.getUserAd());
                break;
            case 1:
                headerView.confirmDelete(user.getUserAd());
                break;
            default:
                break;
        }
        // Dismissal runs for every index, so an unknown one just closes the menu.
        diloag.dismiss();
    }
}
