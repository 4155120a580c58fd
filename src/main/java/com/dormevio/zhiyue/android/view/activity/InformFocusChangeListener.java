/*
 * Selects the last button of the reason group whenever the watched view gains focus while another
 * button, or none, is checked; losing focus, or gaining it with that button already checked,
 * changes nothing.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

 class InformFocusChangeListener implements View.OnFocusChangeListener {
    final InformActivity informActivity;

    InformFocusChangeListener(InformActivity informActivity) {
        this.informActivity = informActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (this.informActivity.radioGroup.getChildAt(this.informActivity.radioGroup.getChildCount() - 1).getId() != this.informActivity.radioGroup.getCheckedRadioButtonId()) {
            if (hasFocus) {
                this.informActivity.radioGroup.check(this.informActivity.radioGroup.getChildAt(this.informActivity.radioGroup.getChildCount() - 1).getId());
            }
        }
    }
}
