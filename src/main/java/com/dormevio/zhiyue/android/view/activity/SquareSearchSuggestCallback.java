/*
 * Handles a suggestion response for the word typed on SquareSearchActivity. A non-empty list is
 * shown in the suggestion adapter and its text remembered as lastSuggestText. Anything else clears
 * the suggestions and swaps back to the hot keywords layout. The two parser methods tell the HTTP
 * library to decode the body as a list of strings.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;
import java.util.List;

class SquareSearchSuggestCallback extends CallbackOk<String> {

    final SquareSearchActivity activity;
    final String word;

    SquareSearchSuggestCallback(SquareSearchActivity activity, String word) {
        this.activity = activity;
        this.word = word;
    }

    @Override
    public void onResponse(HttpInfo httpBuilder) throws IOException {
        super.onResponse(httpBuilder);
        // The field is read when the response arrives, not when the request was made, so the
        // comparison below sees the latest input.
        String text = activity.searchEditText.getText().toString();
        // ignore responses for text the user has already changed
        if (!StringUtils.equals(text, word)) {
            return;
        }

        if (httpBuilder != null && httpBuilder.getData() != null) {
            List suggest = (List) httpBuilder.getData();
            if (suggest != null && suggest.size() > 0) {
                activity.lastSuggestText = text;
                activity.suggestAdapter.setData(suggest);
                return;
            }
        }
        // Reached on null data or an empty list, for example no suggestions for the word, so the
        // screen falls back to hot keywords instead of an empty suggestion panel.
        activity.suggestAdapter.clear();
        activity.hotKeywordsLayout.setVisibility(View.VISIBLE);
        activity.suggestLayout.setVisibility(View.GONE);
    }

    @Override
    public Class parserResultListOrMap() {
        return List.class;
    }

    @Override
    public Class<String> parserResultBean() {
        return String.class;
    }
}
