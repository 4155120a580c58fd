/*
 * Keeps a static list of Activities so they can be finished together. finishActivity only removes
 * an entry from the list without finishing it. finishAllActivity finishes each listed Activity
 * with no transition animation but leaves the list unchanged.
 */
package com.wellatro.yac.ftvideoclip;

import android.app.Activity;

import java.util.ArrayList;

public final class FtActivityManager {

    public static final Companion Companion = new Companion();
    private static ArrayList<Activity> activitys = new ArrayList();

    private FtActivityManager() {}

    public static final class Companion {
        private Companion() {}

        public final void addActivity(Activity activity) {
            FtActivityManager.activitys.add(activity);
        }

        public final void finishActivity(Activity activity) {
            FtActivityManager.activitys.remove(activity);
        }

        public final void finishAllActivity() {
            for (Activity activity : FtActivityManager.activitys) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }
    }
}
