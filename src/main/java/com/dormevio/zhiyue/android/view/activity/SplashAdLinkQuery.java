/*
 * Loads the splash ad's link in the background from the JSON string kept in user settings, parsing
 * it into a LinkBvo as the task result.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class SplashAdLinkQuery extends AsyncQueryTask<LinkBvo> {


    final SplashAdActivity activity;
    final ZhiyueApplication application;

    SplashAdLinkQuery(SplashAdActivity activity, ZhiyueApplication application) {
        this.activity = activity;
        this.application = application;
    }

    @Override
    protected void query(QueryResult result) throws Exception {
        try {
            String linkJson = application.getUserSettings().getSplashLink();
            // An empty or missing string leaves the result unset, and any settings or parse error
            // is swallowed, so no link is produced in either case.
            if (StringUtils.hasContent(linkJson)) {
                LinkBvo linkBvo = JsonParser.parseObject(linkJson, LinkBvo.class);
                result.result = linkBvo;
            }
        } catch (Exception e) {
        }
    }
}
