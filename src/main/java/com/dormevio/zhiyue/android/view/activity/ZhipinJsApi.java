/*
 * Handles the "zhipin" JS call at version 0. The parameters are read in order as type, action,
 * state and text. Only a "button"/"apply" call acts: it updates the apply button on the current
 * ArticleForumActivity, or else on the first ArticleForumActivity found in the activity stack. Any
 * exception is logged.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumActivity;

public class ZhipinJsApi extends JsApi {

    static int apiVersion = 0;

    Activity activity;
    WebView webView;

    public ZhipinJsApi(Activity activity, WebView webView) {
        super("zhipin", apiVersion);
        this.activity = activity;
        this.webView = webView;
    }

    public String getType() {
        return getApiParam(0);
    }

    public String getAction() {
        return getApiParam(1);
    }

    public String getState() {
        return getApiParam(2);
    }

    public String getText() {
        return getApiParam(3);
    }

    @Override
    public void doJsApi() {
        try {
            if ("button".equals(getType()) && "apply".equals(getAction())) {
                // A state of "0" enables the button, and any other value disables it, so state "1"
                // gives disable true.
                boolean disable = !"0".equals(getState());
                String text = getText();
                // The activity hosting this call is preferred, and the stack is searched only when
                // it is not an ArticleForumActivity.
                if (activity instanceof ArticleForumActivity) {
                    ((ArticleForumActivity) activity).updateApplyButton(disable, text);
                } else {
                    for (Activity act : ActivityStack.getInstance().getActivities()) {
                        if (act instanceof ArticleForumActivity) {
                            ((ArticleForumActivity) act).updateApplyButton(disable, text);
                            // Only the first matching activity in the stack is updated.
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhipinJsApi", "doJsApi error ", e);
        }
    }
}
