/*
 * Watches the phone field of the resume creation screen and, after every edit, shows or hides its
 * clear icon and its SMS auth code row.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;

class InputWatcher implements TextWatcher {
    final CreationResumeActivity activity;

    InputWatcher(CreationResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s2, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The auth code row shows only when the field differs from a known userPhone, so an empty
        // or absent userPhone never asks for a code. With userPhone "123", typing "1234" shows the
        // row, and deleting back to "123" hides it again.
        if (s.length() > 0) {
            activity.iv_telephone_close.setVisibility(View.VISIBLE);
            if (!StringUtils.hasContent(activity.userPhone) || activity.userPhone.equals(s.toString())) {
                activity.ll_phone_auth_code.setVisibility(View.GONE);
                activity.view_phone_auth_code_lin.setVisibility(View.GONE);
            } else {
                activity.ll_phone_auth_code.setVisibility(View.VISIBLE);
                activity.view_phone_auth_code_lin.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty field hides the clear icon and both parts of the auth code row.
            activity.iv_telephone_close.setVisibility(View.GONE);
            activity.ll_phone_auth_code.setVisibility(View.GONE);
            activity.view_phone_auth_code_lin.setVisibility(View.GONE);
        }
    }
}
