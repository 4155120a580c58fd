/*
 * When the dialog is cancelled, for example by a back press, this cancels the trim in progress on
 * the editor's trimmer.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.content.DialogInterface;

class TrimCancelListener implements DialogInterface.OnCancelListener {
    final VideoEditActivity activity;

    TrimCancelListener(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.mShortVideoTrimmer.cancelTrim();
    }
}
