/*
 * Opens TopicListActivity for the subject id given as the first path parameter of the "subject"
 * call, along with an optional clipId taken from the other parameters. A blank id is only logged
 * and opens nothing, and any exception is logged.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;

import java.util.HashMap;

public class SubjectJsApi extends JsApi {
    static int paramCount = 1;
    Activity activity;
    WebView webView;

    public SubjectJsApi(Activity activity, WebView webView) {
        super("subject", paramCount);
        this.activity = activity;
        this.webView = webView;
    }

    public String getSubjectId() {
        return getApiParamPath(0);
    }

    @Override
    public void doJsApi() {
        try {
            String subjectId = getSubjectId();
            Logger.debug("SubjectJsApi", "doJsApi  subjectId: " + subjectId);
            if (StringUtils.isBlank(subjectId)) {
                Logger.debug("SubjectJsApi", "getSubjectId is blank ");
                return;
            }
            HashMap<String, String> otherApiParams = getOtherApiParams();
            // clipId stays "" only when there are no other parameters. If they exist but lack
            // clipId, the map lookup returns null and null is passed on.
            String clipId = "";
            if (otherApiParams != null) {
                clipId = otherApiParams.get("clipId");
            }
            TopicListActivity.launch(this.activity, subjectId, clipId, "other", 0);
        } catch (Exception e) {
            Logger.errorWithThrowable("SubjectJsApi", "doJsApi error ", e);
        }
    }
}
