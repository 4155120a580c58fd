/*
 * Keeps the share screen's character count current by reporting the edited text length plus the
 * length of owner.shareText. Both onTextChanged and afterTextChanged report the same total, so
 * each edit updates the count twice. For example, 10 typed characters plus a 20-character
 * shareText gives 30.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ShareTextWatcher implements TextWatcher {
    final ShareActivity owner;

    ShareTextWatcher(ShareActivity shareActivity) {
        this.owner = shareActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.updateTextCount(s.length() + owner.shareText.length());

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }


    @Override
    public void afterTextChanged(Editable editable) {
        int num = editable.length();
        owner.updateTextCount(num + owner.shareText.length());
    }
}
