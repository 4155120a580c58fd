/*
 * Handles "postResume" by opening the resume creation screen with request code 10096, filled in
 * from existing data when it can be found. doJsApi walks the activity stack for the first
 * ZhipinMainActivity and takes the resume from its presenter's home data. Any failure in that
 * lookup is logged and the code falls back to an empty ResumeBvo, so the screen is started with a
 * non-null resume.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.api.model.meta.zhipin.ResumeBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.seeker.CreationResumeActivity;

public class PostResumeJsApi extends JsApi {
    Activity activity;
    WebView webView;

    public PostResumeJsApi(Activity activity, WebView webView) {
        super("postResume", minVersion);
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Declared after the constructor, but as a static field it is set to 0 before any instance is
     * built, so super receives 0.
     */
    static int minVersion = 0;

    @Override
    public void doJsApi() {
        try {
            Logger.debug("PostResumeJsApi", "doJsApi ");
            ResumeBvo resumeBvo = null;
            try {
                Iterable<Activity> activities = ActivityStack.getInstance().getActivities();
                for (Activity stackActivity : activities) {
                    if (stackActivity instanceof ZhipinMainActivity) {
                        resumeBvo = ((ZhipinMainActivity) stackActivity).getPresenter().getHomeBvo().getResume();
                        break;
                    }
                }
            } catch (Exception e) {
                Logger.errorWithThrowable("PostResumeJsApi", "doJsApi error ", e);
            }

            // This branch also covers a ZhipinMainActivity whose home data holds no resume, as
            // well as an empty stack.
            if (resumeBvo == null) {
                Logger.debug("PostResumeJsApi", "doJsApi resumeBvo == null");
                resumeBvo = new ResumeBvo();
            } else {
                Logger.debug("PostResumeJsApi", "doJsApi resumeBvo not null");
            }
            CreationResumeActivity.startWithResume(activity, 10096, resumeBvo);
        } catch (Exception e) {
            Logger.errorWithThrowable("PostResumeJsApi", "doJsApi error ", e);
        }
    }
}
