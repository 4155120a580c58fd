/*
 * Decides what a touch on the snack popup means. A release far to either side counts as a swipe:
 * it logs a close event and dismisses the popup. A release near the press point counts as a tap:
 * it opens the item's link when one exists, logs a link click, and dismisses the popup.
 */
package com.dormevio.zhiyue.android.utils;

import android.view.MotionEvent;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.utils.im.NotifyDataMeta;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.task.EventReporter;

class SnackTouchListener implements View.OnTouchListener {
    final SnackPopupWindow popup;
    final NotifyDataMeta.LinkBean link;

    SnackTouchListener(SnackPopupWindow popup, NotifyDataMeta.LinkBean link) {
        this.popup = popup;
        this.link = link;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();

        int cx = (int) event.getX();
        int cy = (int) event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                popup.touchValid = true;
                popup.touchDownX = cx;
                popup.touchDownY = cy;
                break;
            case MotionEvent.ACTION_UP:
                // A release is judged only when both the press x and the release x are above 0;
                // otherwise nothing happens on release.
                if (popup.touchDownX > 0 && cx > 0) {
                    // With a 270 px threshold, pressing at x 100 and releasing at 150 is a tap (50
                    // < 270), while releasing at 500 is a swipe (400).
                    popup.touchValid = Math.abs(popup.touchDownX - cx) < popup.swipeThreshold;

                    if (!popup.touchValid) {
                        new EventReporter().logView(EventReporter.ActionPage.REPLY_COMMENT, "", popup.itemId, EventReporter.ActionSource.CLOSE, "", "", "");
                        popup.dismiss();
                    } else if (link != null) {
                        LinkRouter.open(popup.activity, new LinkBvo(link.getType(), link.getId()));
                        new EventReporter().logView(EventReporter.ActionPage.REPLY_COMMENT, "", popup.itemId, EventReporter.ActionSource.CLICK_LINK, "", "", "");
                        popup.dismiss();
                    }

                }
                break;
            default:
                break;
        }
        // Returning touchValid consumes the events of a tap but leaves a swipe's release
        // unconsumed.
        return popup.touchValid;
    }
}
