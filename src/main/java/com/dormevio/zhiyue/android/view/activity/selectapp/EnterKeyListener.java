/*
 * Runs the app list filter when Enter is pressed in the search box of SelectAppListActivity.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {

    final SelectAppListActivity activity;

    EnterKeyListener(SelectAppListActivity selectAppListActivity) {
        this.activity = selectAppListActivity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Checking ACTION_DOWN keeps the filter to one run per key press instead of one on press
        // and one on release.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.filterApps();
        }
        // Returning false leaves the key event unconsumed, so the view's default Enter handling
        // still runs.
        return false;
    }
}
