/*
 * Option-dialog callback that toggles the profile owner's blacklist state. It calls
 * RongCloudWrapper.addBlack with a flag chosen from the controller's isBlacklisted field, and
 * hands the outcome to an unblock or a block callback.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.utils.im.RongCloudWrapper;
import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;

class BlacklistClickListener implements OptionDialogHelper.NameClickCallback {
    final PersonalHomePageController homeFragment;

    BlacklistClickListener(PersonalHomePageController homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onActionSelected(View view) {
        ((TextView) view).getText().toString();
        // Already blacklisted: pass false and continue in UnblockCallback. Otherwise pass true and
        // continue in BlockCallback.
        if (this.homeFragment.isBlacklisted) {
            RongCloudWrapper.addBlack(this.homeFragment.userId, false, new UnblockCallback(this));
        } else {
            RongCloudWrapper.addBlack(this.homeFragment.userId, true, new BlockCallback(this));
        }
    }
}
