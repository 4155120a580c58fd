/*
 * Keeps the post button's selected state in step with the two text fields of the posting screen,
 * rechecking both of them after every edit.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.text.Editable;
import android.text.TextWatcher;

import com.dormevio.zhiyue.android.utils.StringUtils;

/**
 * The post button shows as selected while the title or the text holds something.
 */
class TitleTextWatcher implements TextWatcher {
    final PostArticleActivity activity;

    TitleTextWatcher(PostArticleActivity activity) {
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
        // Both fields are read on each call, so the result does not depend on which field fired;
        // for example, clearing the title while the text still holds words keeps the button
        // selected.
        activity.postButton.setSelected(StringUtils.hasContent(activity.titleEdit.getText().toString())
                || StringUtils.hasContent(activity.contentEdit.getText().toString()));
    }
}
