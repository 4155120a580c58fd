/*
 * Starts a user search when the keyboard's search action fires and the search box holds text. The
 * keyboard is hidden before the search request is made.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dormevio.zhiyue.android.utils.ViewUtils;

class AtUserSearchEditorActionListener implements TextView.OnEditorActionListener {

    final AtUserSearchActivity activity;

    AtUserSearchEditorActionListener(AtUserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // An empty box makes the search key do nothing.
            if (activity.searchEdit.getText().length() != 0) {
                ViewUtils.hideKeyboard(activity);
                activity.searchUsers(true);
            }
        }
        // Returning false lets the default editor handling still run after the search starts.
        return false;
    }

}
