/*
 * Web-page "keyword" call that opens KeyWordFeedActivity for a category, taking the category id
 * and name from the first two API parameters.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;

public class KeywordJsApi extends JsApi {

    static int apiType = 2;
    Activity activity;

    public KeywordJsApi(Activity activity) {
        super("keyword", apiType);
        this.activity = activity;
    }

    public String getCategoryId() {
        return getApiParam(0);
    }

    public String getCategoryName() {
        return getApiParam(1);
    }


    @Override
    public void doJsApi() {

        String categoryId = getCategoryId();
        String categoryName = getCategoryName();
        // Both values are required; if either is null, nothing opens.
        if (categoryId == null || categoryName == null) {
            return;
        }
        KeyWordFeedActivity.start(activity, "", categoryId, categoryName, "");
    }

}
