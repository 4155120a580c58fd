/*
 * Closes the posting screen when the upload service broadcasts a finished upload. The upload state
 * and clip id are read from the intent through DraftJumper.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.jump.DraftJumper;

/**
 * Hears the upload service: once this clip's post has gone up (state 2), the screen closes.
 */
class UiUpdateReceiver extends BroadcastReceiver {
    final PostArticleActivity activity;

    UiUpdateReceiver(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String clipId = DraftJumper.getClipId(intent);
        // A blank clip id counts as a match for any screen. For example, state 2 with no clip id
        // closes this screen, while state 2 for another clip leaves it open.
        if (DraftJumper.getUploadStat(intent) == 2
                && (StringUtils.isBlank(clipId) || StringUtils.equals(clipId, activity.clipId))) {
            activity.finish();
        }
    }
}
