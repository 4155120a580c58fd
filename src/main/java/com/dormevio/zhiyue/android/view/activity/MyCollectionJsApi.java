/*
 * JS API registered as "myCollection". It sends a missing or anonymous user to the login screen
 * and opens the collection screen for anyone else.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.vip.MyCollectionActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;

public class MyCollectionJsApi extends JsApi {
    static int sortOrder = 0;
    Activity activity;

    public MyCollectionJsApi(Activity activity) {
        super("myCollection", sortOrder);
        this.activity = activity;
    }

    @Override
    public void doJsApi() {
        Logger.debug("MyCollectionJsApi", "doJsApi");
        // Any exception, such as a null model from getZhiyueModel(), is logged here and does not
        // propagate to the JS bridge caller.
        try {
            ZhiyueModel model = ZhiyueApplication.getInstance().getZhiyueModel();
            // A null user is treated as anonymous, so it also goes to the login screen.
            if (model.getUser() == null || model.getUser().isAnonymous()) {
                VipLoginActivity.start(this.activity);
            } else {
                MyCollectionActivity.launch(this.activity);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("MyCollectionJsApi", "doJsApi error ", e);
        }
    }

    @Override
    public boolean needLoginIn() {
        return true;
    }
}
