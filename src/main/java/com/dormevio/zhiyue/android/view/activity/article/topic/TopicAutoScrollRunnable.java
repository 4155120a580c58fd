/*
 * Self-rescheduling task that, on each run, first re-posts itself on the scroller's handler 1200
 * ms later and then adds a like view if likeViewRight is set.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

class TopicAutoScrollRunnable implements Runnable {

    final TopicBannerScroller scroller;

    TopicAutoScrollRunnable(TopicBannerScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void run() {
        scroller.handler.postDelayed(this, 1200);
        if (scroller.likeViewRight != null) {
            scroller.likeViewRight.addLikeView();
        }
    }
}
