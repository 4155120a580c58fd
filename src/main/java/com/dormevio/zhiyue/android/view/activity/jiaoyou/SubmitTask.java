/*
 * Uploads the image drafts in the background through DraftImageSaver. A non-null message from
 * uploadImages becomes the result unchanged. Otherwise success is built as code 0, with the
 * saver's collected image ids as the message, which SubmitCallback reads.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.service.draft.DraftImageSaver;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class SubmitTask extends AsyncQueryTask<ActionMessage> {

	final JiaoYouEditView owner;

	final List drafts;

	SubmitTask(JiaoYouEditView owner, List drafts) {
		this.owner = owner;
		this.drafts = drafts;
	}

	@Override
	protected void query(AsyncQueryTask<ActionMessage>.QueryResult holder)
			throws Exception {
		DraftImageSaver saver=new DraftImageSaver();
		ActionMessage actionMessage=saver.uploadImages(owner.zhiyueModel, drafts);
		if (actionMessage != null) {
			holder.result = actionMessage;
		} else {
			// The image id string travels in the message field, not in a separate data field.
			holder.result = new ActionMessage(0,saver.imageIds);
		}
	}
}
