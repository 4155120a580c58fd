/*
 * Lets the page close several native screens and optionally open a link afterwards. doJsApi parses
 * a count from the first path parameter and finishes up to that many activities from the top of
 * the app's activity stack. It then opens the "target" URL parameter, if present, from whatever
 * activity ActivityStack reports as top. Any exception, including a non-numeric count, is logged
 * and stops the rest of the call.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;

import java.util.HashMap;
import java.util.List;

/**
 * dismiss
 */
public class DismissJsApi extends BaseJsApi {

    /**
     * Number of parameters this API takes
     */
    static int minParamCount = 1;

    Activity activity;


    public DismissJsApi(Activity activity) {
        super("dismiss", minParamCount);
        this.activity = activity;
    }


    public String getCount() {
        // Read fresh on each call, so doJsApi reads the path parameter three times.
        return getApiParamPath(0);

    }

    @Override
    public void doJsApi() {
        try {
            Logger.debug("DismissJsApi", "doJsApi  Count: " + getCount());
            // A blank count closes nothing and also skips the target link.
            if (StringUtils.isBlank(getCount())) {
                return;
            }
            // A non-numeric count throws NumberFormatException, which is caught below before
            // anything is closed.
            int count = Integer.valueOf(getCount());
            List<Activity> activityList = ActivityStack.getInstance().getActivities();
            int size = activityList.size();
            // Close up to count activities from the top, never the root and never past a FixNavActivity
            for (int i = size - 1; i >= 1; i--) {
                Activity stackActivity = activityList.get(i);
                if (stackActivity instanceof FixNavActivity) {
                    Logger.debug("DismissJsApi", "doJsApi  activity1 is FixNavActivity break ");
                    break;
                }
                if (count > 0) {
                    stackActivity.finish();
                    count--;
                } else {
                    break;
                }
            }

            // A null parameter map ends the call after the activities are already finished.
            HashMap<String, String> hashMap = getOtherApiParams();
            if (hashMap == null) {
                Logger.debug("DismissJsApi", "doJsApi  params is null");
                return;
            }
            String target = hashMap.get("target");
            if (StringUtils.hasContent(target)) {
                Logger.debug("DismissJsApi", "doJsApi 1 target : " + target);
                Logger.debug("DismissJsApi", "doJsApi 2 target : " + target);
                // The target is wrapped as a url-type link and routed from the current top
                // activity.
                LinkBvo linkBvo = new LinkBvo("url", target);
                Activity topActivity = ActivityStack.getInstance().getTopActivity();
                LinkRouter.open(topActivity, linkBvo);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("DismissJsApi", "doJsApi error ", e);
        }

    }
}
