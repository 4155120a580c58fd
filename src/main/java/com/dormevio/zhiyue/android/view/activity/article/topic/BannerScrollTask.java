/*
 * Repeating like-view animation step. Each run posts itself again on the scroller's handler 1200
 * ms later, then adds a like view when one exists.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

class BannerScrollTask implements Runnable {

    final TopicBannerScroller scroller;

    BannerScrollTask(TopicBannerScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void run() {
        // Reposting before the null check keeps the loop running even while likeViewLeft is null;
        // only removing this callback from the handler stops it.
        scroller.handler.postDelayed(this, 1200L);
        if (scroller.likeViewLeft != null) {
            scroller.likeViewLeft.addLikeView();
        }
    }
}
