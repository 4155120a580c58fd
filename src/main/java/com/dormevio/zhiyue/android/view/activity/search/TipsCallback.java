/*
 * Receives the search-tips response for one query string and fills the suggestion list. Requests
 * can overlap, so a response is dropped unless the input still equals the text it was sent for.
 * For example, a reply for "ja" that arrives after the user has typed "jav" is ignored. A
 * non-empty list updates lastQuery and the adapter, and a null or empty one clears the suggestions
 * and shows history again.
 */
package com.dormevio.zhiyue.android.view.activity.search;

import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;
import java.util.List;

class TipsCallback extends CallbackOk<String> {

    final NewSearchActivity activity;
    final String query;

    TipsCallback(NewSearchActivity a, String query) {
        this.activity = a;
        this.query = query;
    }

    @Override
    public Class<String> parserResultBean() {
        return String.class;
    }

    @Override
    public Class parserResultListOrMap() {
        return List.class;
    }

    @Override
    public void onResponse(HttpInfo result) throws IOException {
        super.onResponse(result);

        String content = activity.searchInput.getText().toString();
        if (!StringUtils.equals(content, query))
            return;

        if (result != null && result.getData() != null) {
            List data = (List) result.getData();
            if (data != null && data.size() > 0) {
                // Set before setData so the rows that rebind are highlighted against this text.
                activity.lastQuery = content;

                activity.hotkeyAdapter.setData(data);
                return;
            }
        }

        // Empty or missing data returns the screen to the history view even though the input still
        // has text.
        activity.hotkeyAdapter.clear();
        activity.historyRoot.setVisibility(View.VISIBLE);
        activity.hotkeyRoot.setVisibility(View.GONE);
    }
}
