/*
 * Handles the "helper" JS API call, registered with three parameters. It opens the home page for
 * the user id read from the second parameter.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;

public class HelperUserAction extends JsApi {

    static int paramCount = 3;
    Activity activity;

    public HelperUserAction(Activity context) {
        super("helper", paramCount);
        this.activity = context;
    }

    public String getUserId() {
        return getApiParam(1);
    }

    @Override
    public void doJsApi() {
        // The same id is given both as the home-page target and as the key for ArticleNavParams.
        ExpertNavigator.openHomePage(activity, getUserId(), false, new ArticleNavParams(getUserId()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
