/*
 * Swaps the amount field's placeholder and calls the keyboard helper whenever an EditText gains or
 * loses focus; other views are ignored.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.view.View;
import android.widget.EditText;

import com.dormevio.zhiyue.android.utils.ViewUtils;

class AmountFocusListener implements View.OnFocusChangeListener {
    final MyRedPackageCreateActivity activity;

    AmountFocusListener(MyRedPackageCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view instanceof EditText) {
            // Gaining focus clears the hint and passes false to hideOrShowKeyboard; losing focus
            // puts back the "0.00" hint and passes true.
            if (hasFocus) {
                ((EditText) view).setHint("");
                ViewUtils.hideOrShowKeyboard(view, activity.getActivity(), false);
            } else {
                ((EditText) view).setHint("0.00");
                ViewUtils.hideOrShowKeyboard(view, activity.getActivity(), true);
            }
        }

    }
}
