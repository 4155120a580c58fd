/*
 * Keeps a JiaoYouEditView's nicknameTip in step with the nickname field; only afterTextChanged
 * acts, so the finished text after each edit decides the tip.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The nickname tip shows only while the nickname is empty.
 */
class NicknameTextWatcher implements TextWatcher {
    final JiaoYouEditView owner;

    NicknameTextWatcher(JiaoYouEditView owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any length above zero hides the tip, so a single space already counts as a nickname;
        // deleting the last character shows it again.
        owner.nicknameTip.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
    }
}
