/*
 * Shows or hides the editor's hint text as the post content changes. Text counts as empty while it
 * is blank, or while it is no longer than the first topic or the prefix text. Only onTextChanged
 * acts; the other two callbacks do nothing.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;

class ContentTextWatcher implements TextWatcher {
    ContentTextWatcher(SubjectPostActivity activity) {
        this.activity = activity;
    }

    private final SubjectPostActivity activity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (StringUtils.isBlank(s.toString())) {
            activity.hintText.setVisibility(View.VISIBLE);
        } else {
            if (activity.topics.size() > 0) {
                for (int i = 0, len = activity.topics.size(); i < len; i++) {
                    String temp = activity.topics.get(i);

                    // Only the first topic decides the result. For example, with a first topic of
                    // 5 characters, 5 characters of text keep the hint visible and 6 hide it.
                    if (i == 0) {
                        if (s.length() > temp.length()) {
                            activity.hintText.setVisibility(View.GONE);
                        } else {
                            activity.hintText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // With no topics, the prefix text is the baseline. A prefix of length 4 means the
                // hint stays visible until the text reaches 5 characters.
                if (s != null && StringUtils.hasContent(activity.prefixText)) {
                    if (s.length() > activity.prefixText.length()) {
                        activity.hintText.setVisibility(View.GONE);
                    } else {
                        activity.hintText.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With neither topics nor a prefix, any non-blank text hides the hint.
                    if (s == null) {
                        activity.hintText.setVisibility(View.VISIBLE);
                    } else {
                        activity.hintText.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
