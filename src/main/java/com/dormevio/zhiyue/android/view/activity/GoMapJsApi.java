/*
 * Implements the "goMap" page bridge command, which opens the route screen from two page
 * parameters: an address (parameter 0) and a comma-separated coordinate string (parameter 1). Any
 * exception while reading or splitting the parameters is logged and swallowed, so the page gets no
 * reply either way.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceRoadmapActivity;

public class GoMapJsApi extends JsApi {

    static int apiCode = 2;
    Activity activity;


    public GoMapJsApi(Activity activity) {
        super("goMap", apiCode);
        this.activity = activity;
    }


    public String getAddress() {
        return getApiParam(0);
    }

    public String getLbs() {
        return getApiParam(1);
    }
    @Override
    public void doJsApi() {
        try {
            String lbs = getLbs();
            String address = getAddress();
            Logger.debug("ServiceRoadmapJsApi", "doJsApi address : " + address + "   lbs : " + lbs );

            if (StringUtils.hasContent(lbs)) {
                //导航
                String[] strs = lbs.split(",");
                // For "30.1,120.2", strs[0] is "30.1" and strs[1] is "120.2", and start receives
                // "120.2" before "30.1", so the order is swapped. With fewer than two pieces,
                // nothing opens.
                if (strs != null && strs.length >= 2) {

                    String slbs = strs[0];
                    String elbs = strs[1];
                    ServiceRoadmapActivity.start(activity, elbs, slbs, address);
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ServiceRoadmapJsApi", "doJsApi error ", e);
        }
    }

    @Override
    public boolean needLoginIn() {
        // Returning false lets this command run without a logged-in user.
        return false;
    }

}
