/*
 * Writes one progress value into the viewer's text as a percent, so 42 shows as 42%.
 */
package com.dormevio.zhiyue.android.view.activity;

class ImgProgressUpdater implements Runnable{

    final ImgProgressCallback owner;

    final int progress;

    ImgProgressUpdater(ImgProgressCallback owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        owner.activity.progressText.setText(progress + "%");
    }
}
