/*
 * Queues notification items and shows them one at a time as snack popups on the top activity.
 * enqueue starts a SnackPopQueueRunner thread when the queue goes from empty to one item. The
 * runner offers the head item to showFirstIfAllowed, waits out the display duration if it was
 * shown, and then drops it. An item is shown only when the bit for its show type is set in the
 * current page's ThreadCount value.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.im.NotifyDataMeta;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.activity.creator.ActivityController;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavDelegate;

import java.util.ArrayList;

public class SnackPopManager {

    public static String TAG = "SnackPop";

    SnackPopupWindow popup;
    ArrayList<NotifyDataMeta> queue = new ArrayList<>();

    public void enqueue(NotifyDataMeta meta) {
        if (meta == null)
            return;
        synchronized (queue) {
            queue.add(meta);
            // A size of 1 right after add means no runner is active, because the runner exits only
            // after emptying the queue under this same lock.
            if (queue.size() == 1)
                new Thread(new SnackPopQueueRunner(this)).start();
        }
    }

    final boolean showFirstIfAllowed() {
        NotifyDataMeta meta;
        // 与 enqueue 同锁读取首条
        synchronized (queue) {
            if (queue.size() == 0)
                return false;
            meta = queue.get(0);
        }
        if (meta == null)
            return false;

        Activity a = ActivityStack.getInstance().getTopActivity();
        if (a == null || a.getWindow() == null || a.getWindow().getDecorView() == null)
            return false;

        String type = meta.getShowType();
        if (StringUtils.isBlank(type))
            return false;

        int threadCount;
        if (a instanceof FixNavActivity) {
            // 有当前页面控制器时读取控制器上的注解, 都没有注解时默认为 2
            FixNavDelegate delegate = ((FixNavActivity) a).getDelegate();
            ActivityController ac = delegate != null ? delegate.getController() : null;
            // When a controller exists, only the controller's annotation counts; the activity's
            // own annotation is read only when there is no controller.
            ThreadCount annotation = ac != null ? ac.getClass().getAnnotation(ThreadCount.class) : a.getClass().getAnnotation(ThreadCount.class);
            threadCount = annotation != null ? annotation.value() : 2;
        } else {
            ThreadCount annotation = a.getClass().getAnnotation(ThreadCount.class);
            threadCount = annotation != null ? annotation.value() : 0;
        }

        // Example: a value of 5 allows home (1) and article (4). Type "article" gives 5 & 4 = 4
        // and is shown, while "clip" gives 5 & 2 = 0 and is skipped. A negative value blocks every
        // type.
        if (threadCount < 0 || (threadCount & getShowTypeMask(type)) == 0)
            return false;

        a.runOnUiThread(new SnackPopShowTask(this, a, meta));
        return true;
    }

    public static int getShowTypeMask(String type) {
        if (StringUtils.isBlank(type))
            return 0;
        switch (type) {
            case "home":
                return 1;
            case "clip":
                return 2;
            case "article":
                return 4;
            case "chat":
                return 8;
            case "me":
                return 16;
            case "profile":
                return 32;
            case "all":
                // 63 is the sum of all six bits above.
                return 63;
            default:
                return 0;
        }
    }

    public static long getDisplayDuration() {
        try {
            long floatTime = ZhiyueApplication.getInstance().getAppConfig().getFloatTime();
            Logger.debug(TAG, "getFlotTime floatTime : " + floatTime);
            if (floatTime > 0)
                return floatTime;
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "getFlotTime error : ", e);
        }
        // Falls back to 5000 ms when the configured time is zero, negative or cannot be read.
        return 5000;
    }

}
