/*
 * Bridges the page's "comment" call to the native comment editor and reports the outcome back to
 * the page. doJsApi reads the article, item and author ids from the path parameters and the reply
 * details from the named parameters. It then opens CommentInputActivity under a fixed request
 * code. When that screen returns data under the same code, onActivityResult builds a JavaScript
 * argument from the returned code and message and passes it to callBackToJs with the WebView
 * captured at construction.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.article.commentview.CommentInputActivity;

import java.util.Map;

/**
 * The activity and WebView given to the constructor are kept: the activity starts the editor, and
 * the WebView receives the callback.
 */
public class CommentJsApi extends BaseJsApi {
    private String TAG = "CommentJsApi";

    /**
     * Number of parameters this API takes
     */
    static int minParamCount = 2;

    Activity activity;

    WebView webView;

    ZhiyueModel zhiyueModel;

    /**
     * The model is fetched from the application singleton once, here, rather than on each call.
     */
    public CommentJsApi(Activity activity, WebView webView) {
        super("comment", minParamCount);
        this.activity = activity;
        this.webView = webView;
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    }

    /**
     * Path parameters are positional: index 0 is the article id, 1 the item id and 2 the author
     * user id.
     */
    public String getArticleId() {
        return getApiParamPath(0);
    }

    public String getItemId() {
        return getApiParamPath(1);
    }

    public String getAuthorUserId() {
        return getApiParamPath(2);
    }


    /**
     * The reply fields and callback are read by key from this map in doJsApi.
     */
    public Map<String, String> getParams() {
        return getOtherApiParams();
    }

    @Override
    public void doJsApi() {
        String articleId = getArticleId();
        String itemId = getItemId();
        String authorUserId = getAuthorUserId();
        Map<String, String> params = getParams();
        String callback = params.get("callback");
        String replyCommentId = params.get("replyCommentId");
        String replyCommentUserName = params.get("replyCommentUserName");
        String replyCommentUserId = params.get("replyCommentUserId");
        Logger.debug(TAG, "articleId=" + articleId + " itemId=" + itemId + " authorUserId=" + authorUserId
                + " callback=" + callback + " replyCommentId=" + replyCommentId +
                " replyCommentUserName=" + replyCommentUserName);
        // The request code passed here must match the case label in onActivityResult, or the
        // result is never delivered to the page.
        CommentInputActivity.start(activity, 0x1b1, articleId, itemId, authorUserId,
                replyCommentId, replyCommentUserName, replyCommentUserId, true, true, false);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent carries no code or message, so nothing is reported. Any
        // resultCode is accepted once data is present.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 0x1b1:
                String code = data.getStringExtra("code");
                String message = data.getStringExtra("message");
                // For example, code "0" and message "It's ok" give 0,'It\'s ok'. A missing message
                // becomes the text null via String.valueOf. The code is inserted unquoted, so it
                // reaches JavaScript as a bare value.
                String val = code + "," + "'" + escapeJsString(String.valueOf(message)) + "'";
                Logger.debug(TAG, "拼接后的val是:" + val);
                callBackToJs(webView, val);
                Logger.debug(TAG, "js回调成功咯");
                break;

        }
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default:
                    if (c < 0x20 || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }
}
