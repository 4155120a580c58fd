/*
 * Lets the page open the corporate-profile editor and receive the saved corporate name. doJsApi
 * loads the current user's corporate profile asynchronously, and CorpFormResultCallback starts the
 * editor with this object's activity and requestCode. When the editor finishes with RESULT_OK
 * under that code, onActivityResult escapes and single-quotes the name and passes it to the page.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.CorporateProfileLoadTask;

/**
 * corpForm
 */
public class CorpFormJsApi extends BaseJsApi {

    /**
     * Number of parameters this API takes
     */
    static int minParamCount = 0;

    /**
     * The activity and requestCode are package-visible because CorpFormResultCallback reads them
     * to start the editor.
     */
    Activity activity;

    WebView webView;
    /**
     * requestCode
     */
    int requestCode;


    public CorpFormJsApi(Activity activity, WebView webView, int requestCode) {
        super("corpForm", minParamCount);
        this.activity = activity;
        this.webView = webView;
        this.requestCode = requestCode;
    }

    @Override
    public void doJsApi() {
        try {
            Logger.debug("CorpFormJsApi", "doJsApi");
            ZhiyueModel model = ZhiyueApplication.getInstance().getZhiyueModel();
            // Without a model there is no user id to load, so the call ends silently.
            if (model == null) {
                return;
            }
            // The callback receives this instance so it can reach the activity and requestCode
            // later. Any exception while starting the task is logged rather than thrown out of the
            // bridge.
            new CorporateProfileLoadTask(model, model.getUserId(), "").setListener(new CorpFormResultCallback(this)).execute();
        } catch (Exception e) {
            Logger.debugWithThrowable("CorpFormJsApi", "doJsApi error ", e);
        }

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Results for other request codes, and any result other than RESULT_OK, are ignored.
            if (requestCode == this.requestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    String corporateName = data.getStringExtra("corporateName");
                    Logger.debug("CorpFormJsApi", "onActivityResult  corporateName:" + corporateName);
                    // escapeJsString reads the string's length at once, so a missing name is
                    // replaced with empty, and the page receives ''.
                    if (corporateName == null) {
                        corporateName = "";
                    }
                    callBackToJs(webView, "'" + escapeJsString(corporateName) + "'");
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("CorpFormJsApi", "onActivityResult error ", e);
        }
    }

    /**
     * Applies the same escaping rules as CommentJsApi. For example, A "B" becomes A \"B\", and a
     * newline becomes \n.
     */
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
