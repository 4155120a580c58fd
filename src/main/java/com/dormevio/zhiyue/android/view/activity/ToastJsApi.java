/*
 * Defines the toast command a web page can call: the name and its expected parameter count go to
 * JsApi, and doJsApi reads parameter 0.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;

/**
 * toast: shows the text of path parameter 0 as a toast.
 */
public class ToastJsApi extends JsApi {

    /**
     * Passed to super as the number of parameters the command takes.
     */
    static int paramCount = 1;

    Activity activity;

    public ToastJsApi(Activity activity) {
        super("toast", paramCount);
        this.activity = activity;
    }

    public String getText() {
        return getApiParam(0);
    }

    @Override
    public void doJsApi() {
        // A blank parameter shows no toast at all.
        if (StringUtils.hasContent(getText())) {
            ToastUtils.showToast(activity, getText());
        }
    }
}
