/*
 * Answers the page's goBack request by finishing the host activity, but a FixNavActivity is left
 * open. Activity results are ignored.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;

public class GoBackJsApi extends JsApi {

    Activity activity;
    static int jsApiCode = 0;

    public GoBackJsApi(Activity activity) {
        super("goBack", jsApiCode);
        this.activity = activity;
    }

    @Override
    public void doJsApi() {
        if (activity instanceof FixNavActivity)
            return;
        activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){

    }

}
