/*
 * Query task that uploads the image drafts with DraftImageSaver and stores an ActionMessage for
 * UploadCallback.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.service.draft.DraftImageSaver;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class UploadImageTask extends AsyncQueryTask<ActionMessage> {

    final ImageUploadJsApi owner;

    final List drafts;

    UploadImageTask(ImageUploadJsApi owner, List drafts) {
        this.owner = owner;
        this.drafts = drafts;
    }

    @Override
    protected void query(QueryResult holder) throws Exception {
        DraftImageSaver saver = new DraftImageSaver();
        ActionMessage message = saver.uploadImages(owner.zhiyueModel, drafts);
        // A non-null message from the saver is passed on as it is. Otherwise the result is code 0
        // with saver.imageIds as the message, which UploadCallback reads as the image id text.
        if (message != null) {
            holder.result = message;
        } else {
            holder.result = new ActionMessage(0, saver.imageIds);
        }
    }

}
