/*
 * Handles the unread command. For a signed-in user it fetches the app counts on a new thread and
 * passes the user part to the badge helper. Anonymous users get nothing, and no callback is sent
 * back to the page.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AppCounts;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.badge.ClipStateHelper;

/**
 * unread: the page has changed what the user has read; the message counts are fetched again
 * and the unread badges updated from them.
 */
public class UnreadJsApi extends JsApi {

    static int paramCount = 0;

    Activity activity;
    WebView webView;

    public UnreadJsApi(Activity activity, WebView webView) {
        super("unread", paramCount);
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void doJsApi() {
        final ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        // Anonymous users have no counts to fetch, so no thread is started.
        if (zhiyueModel.isUserAnonymous()) {
            return;
        }
        // The fetch runs on a fresh thread, so the caller of doJsApi returns at once and does not
        // wait for the counts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AppCounts appCounts = zhiyueModel.getAppCountsManager().getAppCounts(zhiyueModel.getUserId());
                    // A missing result or user part leaves the badges as they are.
                    if (appCounts != null && appCounts.getUser() != null) {
                        ClipStateHelper.sendUserMessageCount(activity, appCounts.getUser(), false);
                    }
                } catch (Exception e) {
                    Logger.errorWithThrowable("UnreadJsApi", "doJsApi error ", e);
                }
            }
        }).start();
    }
}
