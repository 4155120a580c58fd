/*
 * Keeps a JiaoYouEditView's signatureTip in step with the signature field; only afterTextChanged
 * acts, so the finished text after each edit decides the tip.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The signature tip shows only while the signature is empty.
 */
class SignatureTextWatcher implements TextWatcher {
    final JiaoYouEditView owner;

    SignatureTextWatcher(JiaoYouEditView owner) {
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
        // Any length above zero hides the tip, so a single space already counts as a signature;
        // deleting the last character shows it again.
        owner.signatureTip.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
    }
}
