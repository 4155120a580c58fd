/*
 * Handles a tap on a top menu item: it opens the hot-job list with a fixed "0", the item's type
 * and name and the owner's current location, then reports the click with the item's index and
 * name.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.zhipin.HomeBvo;

class TopMenuClickHandler implements ZhipinJobListHeaderView.OnTopMenuClickListener {
    final ZhipinJobListHeaderView owner;

    TopMenuClickHandler(ZhipinJobListHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onTopMenuClick(View v, HomeBvo.TopMenu topMenu) {
        ZhipinHotJobActivity.startWithLocation(owner.activity, "0", topMenu.getType(), topMenu.getName(), owner.lbs);
        owner.reportTopMenuClick(topMenu.getIndex(), topMenu.getName());
    }
}
