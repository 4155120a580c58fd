/*
 * Acts on a JsApiExtData on the main thread. A "url" type opens its content through LinkRouter,
 * and an "html" type shows it in a fullscreen web view. Any other type, or empty content, does
 * nothing.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.activity.FullscreenWebviewActivity;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;

final class JsApiExtShowTask implements Runnable {
    final AssertUtils.JsApiExtData jsApiExt;
    JsApiExtShowTask(AssertUtils.JsApiExtData _extData){
        jsApiExt = _extData;
    }

    @Override
    public void run() {
        try {
            Logger.debug("ServerResponseJsApiUtils", "ResponseJsApiManager  postDelayed run ");
            Activity activity = ActivityStack.getInstance().getTopActivity();
            // A top activity that is finishing or destroyed cannot start anything, so the activity
            // below it in ActivityStack is used instead.
            if (activity.isFinishing() || activity.isDestroyed()) {
                activity = ActivityStack.getInstance().getPreviousActivity();
            }


            //执行API
            if ("url".equals(jsApiExt.getType()) && StringUtils.hasContent(jsApiExt.getContent())) {
                LinkRouter.open(activity, new LinkBvo("url", jsApiExt.getContent()));
            } else if ("html".equals(jsApiExt.getType()) && StringUtils.hasContent(jsApiExt.getContent())) {
                FullscreenWebviewActivity.startWithHtml(activity, jsApiExt.getContent());
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ServerResponseJsApiUtils", "new Handler run error ", e);
        }
    }
}
