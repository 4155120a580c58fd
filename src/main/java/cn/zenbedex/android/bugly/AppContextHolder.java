/*
 * Holds the application context in a static field so code without a Context can reach system
 * services.
 */
package cn.zenbedex.android.bugly;

import android.content.Context;

public class AppContextHolder {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
