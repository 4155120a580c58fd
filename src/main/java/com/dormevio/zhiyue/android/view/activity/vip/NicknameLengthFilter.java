/*
 * An input filter that caps a nickname field at maxLength characters and shows a toast through the
 * given activity whenever an edit is cut.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.text.InputFilter;
import android.text.Spanned;

import com.dormevio.zhiyue.android.utils.ToastUtils;

/**
 * Keeps the nickname within maxLength characters; what would pass it is cut and a notice shows.
 */
class NicknameLengthFilter implements InputFilter {

    final VipCodeLoginRegestUserInfoActivity activity;
    final int maxLength;

    NicknameLengthFilter(VipCodeLoginRegestUserInfoActivity activity, int maxLength) {
        this.activity = activity;
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // keep is the room left once the replaced range is gone. With maxLength 10, an 8-character
        // text and 2 of them selected, keep is 4, so a 6-character paste keeps its first 4;
        // returning null accepts the edit as typed.
        int keep = maxLength - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            return null;
        }
        ToastUtils.showToast(activity, "昵称最多" + maxLength + "个字");
        return keep <= 0 ? "" : source.subSequence(start, start + keep);
    }
}
