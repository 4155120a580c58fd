/*
 * Finishes the owning helper's activity as soon as the sliding menu is fully opened, which
 * completes the swipe-to-close gesture.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import com.slidingmenu.lib.SlidingMenu;

class MenuOpenedListener implements SlidingMenu.OnOpenedListener {
    final ActivityHelper owner;

    MenuOpenedListener(ActivityHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onOpened() {
        owner.activity.finish();
    }
}
