/*
 * Submit listener that turns a sent comment into the activity's result: the text, image list and
 * video list go into intent extras, the result is set to OK and the activity finishes, with the
 * activity reached through the runnable's field.
 */
package com.dormevio.zhiyue.android.view.input;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.utils.Logger;

import java.io.Serializable;
import java.util.List;

class SendResultCallback implements NativeInputViewController.CommentSubmitListener {

    final DelayedInitRunnable runnable;

    SendResultCallback(DelayedInitRunnable runnable) {
        this.runnable = runnable;
    }

    public void onCommentSubmit(String text, List<ImageDraftImpl> myImageList, List<ImageDraftImpl> myVideoList) {
        Intent intent = new Intent();
        // Both lists must be non-null, because their sizes are logged before anything else runs.
        Logger.debug(runnable.activity.TAG, "text=" + text + " myImageList.size()=" + myImageList.size() + " myVideoList.size()=" + myVideoList.size());
        intent.putExtra("text", text);
        // Each cast needs the runtime list to be Serializable, as an ArrayList is; any other list
        // type throws ClassCastException here.
        intent.putExtra("myImageList", (Serializable) myImageList);
        intent.putExtra("myVideoList", (Serializable) myVideoList);
        // The result is set before finish so the caller receives it.
        runnable.activity.setResult(Activity.RESULT_OK, intent);
        runnable.activity.finish();
        Logger.debug(runnable.activity.TAG, "走了点击发送的回调");

    }
}
