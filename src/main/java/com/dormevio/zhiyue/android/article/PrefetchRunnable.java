/*
 * A task that, when run, plays the intro animation of the stored view holder's wave button; it
 * does nothing else.
 */
package com.dormevio.zhiyue.android.article;

class PrefetchRunnable implements Runnable{
    final MeetCardPage.MeetCardAdapter articleHolder;
    final MeetCardPage.MeetItemViewHolder presenter;

    PrefetchRunnable(MeetCardPage.MeetCardAdapter articleHolder, MeetCardPage.MeetItemViewHolder presenter) {
        this.articleHolder = articleHolder;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.waveButton.playIntroAnimation();
    }
}
