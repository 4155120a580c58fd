/*
 * Scrolls the app list to the first row of the letter chosen on the side bar, using the positions
 * the activity keeps in letterPositions.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.WaveSideBar;

class SideBarListener implements WaveSideBar.OnSelectIndexItemListener {

    final SelectAppListActivity activity;

    SideBarListener(SelectAppListActivity activity) {
        this.activity = activity;
    }

    /**
     * Looks up the chosen index in letterPositions and selects the list row one past that stored
     * position.
     */
    @Override
    public void onIndexItemSelected(String index) {
        // Example: a stored position of 4 selects list row 5.
        Integer position = activity.letterPositions.get(index);
        ((LoadMoreListView) activity.findViewById(R.id.list_select_app)).setSelection(position + 1);
    }
}
