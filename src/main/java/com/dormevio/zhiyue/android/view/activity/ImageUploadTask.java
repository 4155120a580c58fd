/*
 * Background task that uploads the comment's image drafts through DraftImageSaver using the
 * owner's model. A message returned by uploadImages becomes the result. When it returns null, a
 * code-0 message carrying imageSaver.imageIds is built instead, which CmtDialogCallback treats as
 * success.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.service.draft.DraftImageSaver;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class ImageUploadTask extends AsyncQueryTask<ActionMessage> {
	final CmtDialogJsApi owner;
	final List imageDrafts;

	ImageUploadTask(
			CmtDialogJsApi owner,
			List imageDrafts) {
		super();
		this.owner = owner;
		this.imageDrafts = imageDrafts;
	}

	@Override
	protected void query(AsyncQueryTask<ActionMessage>.QueryResult holder) throws Exception {
		final int code = 0;
		DraftImageSaver imageSaver = new DraftImageSaver();
		ActionMessage result = imageSaver.uploadImages(owner.zhiyueModel,
				imageDrafts);
		if (result != null) {
			holder.result = result;
		} else {
			holder.result = new ActionMessage(code,
					imageSaver.imageIds);
		}
	}
}
