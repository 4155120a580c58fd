/*
 * Opens the URL given as the first call parameter: in FullscreenWebviewActivity when it carries a
 * view=3p or view=3l marker, and in SimpleBorwser otherwise.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.utils.Logger;

public class NewPageJsApi extends JsApi {

    static int type = 1;

    Activity activity;
    static String TAG = "NewPageJsApi";

    public NewPageJsApi(Activity activity) {
        super("newPage", type);
        this.activity = activity;
    }

    public String getUrl() {
        return getApiParam(0);
    }

    @Override
    public void doJsApi() {
        String url = getUrl();
        Logger.info(TAG, "doJsApi  Url: " + url);
        // An empty URL does nothing. "view=3p" matches in any case, "view=3l" only in lower case.
        // If the current screen is itself a FullscreenWebviewActivity it finishes, so the new page
        // replaces it.
        if (com.dormevio.zhiyue.android.utils.StringUtils.hasContent(url)) {
            if (url.toLowerCase().contains("view=3p") || url.contains("view=3l"))
                FullscreenWebviewActivity.start(activity, url);
            else SimpleBorwser.openUrl(activity, "", url);
            if ((activity instanceof FullscreenWebviewActivity))
                activity.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
