/*
 * Delays company searches while the user types. Each edit of two or more characters with content
 * replaces the pending search message with a new one posted after 1000 ms. Shorter or empty text
 * clears the shown results.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import com.dormevio.zhiyue.android.utils.StringUtils;

class SearchTextWatcher implements TextWatcher {
    final CorporateNameSelectActivity activity;

    SearchTextWatcher(CorporateNameSelectActivity activity) {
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

        if (StringUtils.hasContent(s.toString()) && s.length() > 1) {
            Message message = new Message();
            message.what = 1;
            Bundle bundle = new Bundle();
            bundle.putString("search_Key", s.toString());
            message.setData(bundle);
            // Removing the pending message first means fast typing runs only one search. For
            // example, typing "abc" within a second searches only "abc".
            activity.handler.removeMessages(1);
            activity.handler.sendMessageDelayed(message, 1000);
        } else {
            // A single character, such as "a", also ends here and clears the list. If the list is
            // null, null is passed to the adapter.
            if (activity.list != null) {
                activity.list.clear();
            }
            activity.companyAdapter.setList(activity.list);
        }
    }
}
