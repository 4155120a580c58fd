/*
 * Keeps the signature counter and the submit button of MutualSignActivity in step with every edit
 * of the title text.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.text.Editable;
import android.text.TextWatcher;

import com.dormevio.zhiyue.android.R;

class TitleTextWatcher implements TextWatcher {

    final MutualSignActivity activity;

    TitleTextWatcher(MutualSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Length is counted after trimming, so leading and trailing spaces do not count toward the
        // limit.
        String content = s.toString().trim();
        if (content != null) {
            int len = content.length();
            // For example, 17 characters with a limit of 15 puts the first 15 back into the edit
            // and shows "15/15". That setText triggers this watcher again with the shorter text.
            if (len > activity.maxLength) {
                String temp = content.substring(0, activity.maxLength);
                activity.titleEdit.setText(temp);
                activity.titleCountText.setText(activity.maxLength + "/" + activity.maxLength);
            } else {
                activity.titleCountText.setText(String.valueOf(len) + "/" + activity.maxLength);
            }
            // Submit depends only on whether tags are chosen, not on the text. Without tags it is
            // greyed out and not clickable.
            if (activity.tagNames != null && activity.tagNames.size() > 0) {
                activity.submitButton.setTextColor(activity.getResources().getColor(R.color.iOS7_h0__district));
                activity.submitButton.setClickable(true);
            } else {
                activity.submitButton.setTextColor(activity.getResources().getColor(R.color.iOS7_b));
                activity.submitButton.setClickable(false);
            }
        }
    }

}
