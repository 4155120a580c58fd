/*
 * Reacts to a sort tab choice. It sets the bottom button state for positions 0 to 3 and updates
 * the button. It reloads the list only when the selected tab really changes.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

class SortSelectListener implements CorporateHomeHeaderView.OnTabChangeListener {
    final CorporateHomeLoadController owner;

    SortSelectListener(CorporateHomeLoadController owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(int position, String title) {
        // Positions 0 to 3 each map to the same state value. Any other position leaves the state
        // unchanged.
        if (position == 0) {
            owner.bottomButtonState = 0;
        } else if (position == 1) {
            owner.bottomButtonState = 1;
        } else if (position == 2) {
            owner.bottomButtonState = 2;
        } else if (position == 3) {
            owner.bottomButtonState = 3;
        }
        // The bottom button is refreshed on every tap, even when the position matches the current
        // tab.
        owner.updateBottomButton();
        if (owner.selectedTab != position) {
            owner.selectedTab = position;
            owner.refreshByOrderType(true, true);
        }
    }
}
