/*
 * Watches the phone field in the phone dialog. It shows the verification layout whenever the
 * entered number differs from the already verified activity.tel. Clearing the field also turns the
 * share switch off and sets phoneSharing to 0.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.SwitchView;

class PhoneTextWatcher implements TextWatcher {
    PhoneTextWatcher(SubjectPostActivity activity, EditText phoneEdit, LinearLayout verifyLayout, SwitchView switchView) {
        this.activity = activity;
        this.phoneEdit = phoneEdit;
        this.errorLayout = verifyLayout;
        this.switchView = switchView;
    }

    private final SubjectPostActivity activity;
    private final EditText phoneEdit;
    private final LinearLayout errorLayout;
    private final SwitchView switchView;

    @Override
    public void afterTextChanged(Editable s) {
        // The layout is hidden only for a non-blank entry that exactly matches tel. Any edit to a
        // verified number, even one extra digit, shows it again.
        if (!StringUtils.isBlank(phoneEdit.getText().toString())
                && phoneEdit.getText().toString().equals(activity.tel)) {
            errorLayout.setVisibility(View.GONE);
        } else {
            errorLayout.setVisibility(View.VISIBLE);
        }

        // A blank number cannot be shared, so sharing is forced off here, as SwitchStateListener
        // also requires.
        if (StringUtils.isBlank(phoneEdit.getText().toString())) {
            switchView.setState(false);
            activity.phoneSharing = 0;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
