/*
 * Timer task that asks the input method manager to show the soft keyboard for the activity's
 * search field. It runs on the Timer's thread, and the flag 0 requests nothing extra.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    final CorporateNameSelectActivity activity;

    ShowKeyboardTask(CorporateNameSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputMgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.showSoftInput(activity.searchEdit, 0);
    }
}
