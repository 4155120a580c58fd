/*
 * Ties the keyboard to the choice in the reason group: picking its last button focuses the edit
 * text and calls the keyboard helper with false, while any other choice calls it with true, clears
 * the text's focus and moves focus back to the group.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.widget.RadioGroup;

import com.dormevio.zhiyue.android.utils.ViewUtils;

 class InformCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final InformActivity informActivity;

    InformCheckedChangeListener(InformActivity informActivity) {
        this.informActivity = informActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (radioGroup.getChildAt(radioGroup.getChildCount() - 1).getId() == i) {
            this.informActivity.editText.requestFocus();
            ViewUtils.hideOrShowKeyboard(this.informActivity.editText, this.informActivity, false);
            return;
        }
        ViewUtils.hideOrShowKeyboard(this.informActivity.editText, this.informActivity, true);
        this.informActivity.editText.clearFocus();
        this.informActivity.radioGroup.requestFocus();
    }
}
