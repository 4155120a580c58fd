/*
 * After every edit of the phone field, shows or hides the auth-code row, and turns the phone
 * switch off when the field is blank. It compares the typed text with activity.tel, the number
 * already known from the saved contact or from an earlier successful check.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.SwitchView;

/**
 * The auth-code row is needed for any number other than the known one; a blank number cannot be
 * sent, so the switch goes off.
 */
class PhoneTextWatcher implements TextWatcher {
    final PostArticleActivity activity;
    final EditText phoneEdit;
    final LinearLayout authCodeLayout;
    final SwitchView switchView;

    PhoneTextWatcher(PostArticleActivity activity, EditText phoneEdit, LinearLayout authCodeLayout, SwitchView switchView) {
        this.activity = activity;
        this.phoneEdit = phoneEdit;
        this.authCodeLayout = authCodeLayout;
        this.switchView = switchView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String phone = phoneEdit.getText().toString();
        // For example, when tel holds a number and exactly that number is typed, the row hides;
        // changing one digit shows it again.
        if (StringUtils.hasContent(phone) && phone.equals(activity.tel)) {
            authCodeLayout.setVisibility(View.GONE);
        } else {
            authCodeLayout.setVisibility(View.VISIBLE);
        }
        // Clearing the field resets contactType to 0 along with the switch, so the two never
        // disagree.
        if (StringUtils.isBlank(phone)) {
            switchView.setState(false);
            activity.contactType = 0;
        }
    }
}
