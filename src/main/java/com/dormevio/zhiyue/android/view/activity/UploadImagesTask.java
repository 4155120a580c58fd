/*
 * Background query that uploads the cropped image drafts through DraftImageSaver and leaves an
 * ActionMessage for UploadSquareImgCallback.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.service.draft.DraftImageSaver;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class UploadImagesTask extends AsyncQueryTask<ActionMessage> {

    UploadImagesTask(UploadSquareImgJsApi jsApi, List<ImageDraftImpl> drafts) {
        this.jsApi = jsApi;
        this.drafts = drafts;
    }

    @Override
    protected void query(final QueryResult holder) throws Exception {

        final DraftImageSaver saver = new DraftImageSaver();
        ActionMessage result = saver.uploadImages(jsApi.zhiyueModel, drafts);
        // A non-null result from uploadImages is passed through unchanged; the callback treats any
        // non-zero code as a failure.
        if (result != null) {
            holder.result = result;
        } else {
            // When uploadImages returns null, the ids collected in saver.imageIds become the
            // message of a code-0 result. The callback reports a code-0 result with a non-empty
            // message to the page as success.
            String msg = saver.imageIds;
            holder.result = new ActionMessage(0, msg);
        }
    }

    final UploadSquareImgJsApi jsApi;
    final List drafts;
}
