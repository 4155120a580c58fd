/*
 * Callbacks a host supplies for audio refresh, paging and download, theme paging, and the final
 * completed, cancelled or failed outcome.
 */
package com.wellatro.yac.ftvideoclip.listener;

import android.graphics.Bitmap;

import java.io.File;

public abstract class VideoClipListener {

    public abstract void onAudioDataRefresh();

    public abstract void onAudioDataLoadMore();

    public abstract void onAudioDataDownload(String audioID);

    /**
     * Default no-op, so subclasses override the theme callbacks only if needed.
     */
    public void onThemeDataRefresh() {

    }

    public void onThemeDataLoadMore() {

    }

    public abstract void onComplete(File mCover, Bitmap mBitmap);

    public abstract void onCancel();

    public abstract void onFail();

}
