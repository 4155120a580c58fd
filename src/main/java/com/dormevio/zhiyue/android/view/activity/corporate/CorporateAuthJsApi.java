/*
 * Defines a JS API named "corporateAuth" that opens the signed-in user's corporate authentication
 * URL in a fullscreen web view. The URL is looked up when doJsApi runs, through the
 * application-wide ZhiyueModel, its user and that user's admin URLs, so it follows whichever user
 * is current at that moment.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.app.Activity;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.FullscreenWebviewActivity;
import com.dormevio.zhiyue.android.view.activity.JsApi;

public class CorporateAuthJsApi extends JsApi {

    /**
     * Version handed to the JsApi constructor; it is static and non-final, so it is read at each
     * construction.
     */
    static int jsApiVersion = 0;
    Activity activity;

    public CorporateAuthJsApi(Activity activity) {
        super("corporateAuth", jsApiVersion);
        this.activity = activity;
    }

    @Override
    public void doJsApi() {
        Logger.debug("CorporateAuthJsApi", "CorporateAuthJsApi doJsApi");
        // Any Throwable, including a null user or null admin URLs anywhere in the chain, is logged
        // and swallowed, and no page opens.
        try {
            ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
            String authUrl = zhiyueModel.getUser().getAdminUrls().getAuthUrl();
            Logger.debug("CorporateAuthJsApi", "CorporateAuthJsApi authUrl:" + authUrl);
            FullscreenWebviewActivity.start(activity, authUrl);
        } catch (Throwable e) {
            Logger.errorWithThrowable("CorporateAuthJsApi", "doJsApi error ", e);
        }
    }

    @Override
    public boolean needLoginIn() {
        return true;
    }


}
