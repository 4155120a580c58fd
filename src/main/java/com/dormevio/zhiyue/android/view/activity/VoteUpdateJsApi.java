/*
 * Registers the voteUpdate call under API version 1; doJsApi is empty, so the call has no effect.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;

public class VoteUpdateJsApi extends JsApi{

    public VoteUpdateJsApi(Activity activity) {
        super("voteUpdate", apiVersion);
        this.activity = activity;

    }

    static int apiVersion = 1;
    Activity activity;

    @Override
    public void doJsApi() {
    }
}
