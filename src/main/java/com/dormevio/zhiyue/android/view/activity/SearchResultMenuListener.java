/*
 * When SearchResultActivity's sliding menu finishes opening, this calls
 * ViewUtils.hideOrShowKeyboard on the search input with true and then finishes the activity.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.slidingmenu.lib.SlidingMenu;

class SearchResultMenuListener implements SlidingMenu.OnOpenedListener {
    final SearchResultActivity activity;

    SearchResultMenuListener(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    @Override
    public void onOpened() {
        ViewUtils.hideOrShowKeyboard(this.activity.searchInput, this.activity, true);
        this.activity.finish();
    }
}
