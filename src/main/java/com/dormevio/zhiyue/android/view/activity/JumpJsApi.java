/*
 * Handles the JavaScript bridge command built with the name "jump". It reads a link type, a value
 * and any further parameters, and passes them as a LinkBvo to LinkRouter.open so the given
 * activity can navigate. The parameters come through the JsApi base, and runJsApiUrl fills them
 * with initParams before it calls doJsApi.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;

import java.util.ArrayList;
import java.util.List;

/**
 *  点击跳转至对应item
 */
public class JumpJsApi extends JsApi {
    static int apiVersion = 1;
    Activity activity;

    public JumpJsApi(Activity activity) {
        super("jump", apiVersion);
        this.activity = activity;
    }

    public String getType() {
        return getApiParam(0);
    }

    public String getValue() {
        return getApiParam(1);
    }

    @Override
    public void doJsApi() {
        try {
            String type = getType();
            String value = "";
            // A missing value becomes an empty string, so LinkBvo never receives a null value. A
            // missing or empty type returns without navigating.
            if (getValue() != null)
                value = getValue();

            if (TextUtils.isEmpty(type))
                return;

            LinkBvo link;
            // Parameters from index 2 onward become the link's URI list. For example, parameters
            // type, value, a, b give the list [a, b]. Any exception on this path is logged and not
            // rethrown.
            if (getParamCount() > 2) {
                List<String> uriList = new ArrayList<String>();
                for (int i = 2; i < getParamCount(); ++i) {
                    uriList.add(getApiParam(i));
                }
                link = new LinkBvo(type, value, uriList);
            } else {
                link = new LinkBvo(type, value);
            }
            LinkRouter.open(activity, link);
        } catch (Exception e) {
            Logger.errorWithThrowable("JumpJsApi", "doJsApi error ", e);
        }
    }

}
