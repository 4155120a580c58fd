/*
 * Implements the "setDebug" page bridge command, which turns on Logger's saving of logs when the
 * first path parameter is exactly "1". Any other value, including an empty or missing one, turns
 * saving off.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

public class SetDebugJsApi extends JsApi  {
    static int apiCode = 1;
    Activity activity;


    public SetDebugJsApi(Activity activity) {
        super("setDebug", apiCode);
        this.activity = activity;
    }

    public String getStatus() {
        return getApiParamPath(0);
    }

    @Override
    public void doJsApi() {

        Logger.debug("UnlockJsApi", "doJsApi  Status:" + getStatus());
        // getStatus is called again for each check, so each check reads the parameter anew rather
        // than a stored value.
        if(StringUtils.hasContent(getStatus()) && "1".equals(getStatus())) {
            Logger.setSaveLogEnabled(true);
        } else{
            Logger.setSaveLogEnabled(false);
        }

    }
}
