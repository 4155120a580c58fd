/*
 * Starts a new expert search when Enter is pressed. The typed text becomes the keyword, paging
 * resets to 0, and the search and commit run. Returning false leaves the key event to other
 * handlers.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
    final ExpertSearchActivity activity;

    SearchKeyListener(ExpertSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 回车键按下时执行搜索
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.keyword = activity.searchInput.getText().toString();
            activity.next = 0;
            activity.searchExperts();
            activity.commit();
        }
        return false;
    }
}
