/*
 * Tells a tap from a drag on the floating share button by comparing the finger's raw screen
 * position at down and at up against the system touch slop. Only a tap opens the internal browser,
 * and linkPrefix is put before a target that does not start with "http". Every other event is
 * returned unhandled, so the button's own drag handling still receives it.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.jump.InternalBrowserFactory;

/**
 * The floating share button: a drag moves it (the button handles that), a tap opens the share page
 * (a relative target gets the page's link prefix).
 */
class ShareButtonTouchListener implements View.OnTouchListener {
    final ArticleQuestionAnswersActivity activity;
    final String shareTargetUrl;
    final String linkPrefix;
    /**
     * These are the raw screen coordinates of the last ACTION_DOWN. Raw values are used because
     * they do not shift while the button moves under the finger.
     */
    float downX;
    float downY;

    ShareButtonTouchListener(ArticleQuestionAnswersActivity activity, String shareTargetUrl, String linkPrefix) {
        this.activity = activity;
        this.shareTargetUrl = shareTargetUrl;
        this.linkPrefix = linkPrefix;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Example: with a slop of 16 px, a move of 10 px in x and 4 px in y counts as a tap,
            // while 20 px in either axis counts as a drag.
            int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
            if (Math.abs(event.getRawX() - downX) <= slop && Math.abs(event.getRawY() - downY) <= slop) {
                String url = shareTargetUrl;
                // A target that already starts with http is used as it is, and an empty prefix
                // also leaves it unchanged.
                if (StringUtils.hasContent(linkPrefix) && !url.startsWith("http")) {
                    url = linkPrefix + url;
                }
                InternalBrowserFactory.openWithTitle(activity, url, "");
                return true;
            }
        }
        // Returning false on DOWN, MOVE and drags lets the view go on receiving the gesture.
        return false;
    }
}
