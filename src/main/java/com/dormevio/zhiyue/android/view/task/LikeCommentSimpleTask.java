/*
 * Sends a comment like of the given type through the model, with the source argument fixed to "0".
 * The query result receives the returned LikeCommentMeta, or the caught exception in its error
 * field.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.article.LikeCommentMeta;

class LikeCommentSimpleTask extends AsyncQueryTask<LikeCommentMeta> {

	final String commentId;
	final int likeType;
	final OrderTasks owner;

	LikeCommentSimpleTask(OrderTasks owner, String commentId, int likeType) {
		this.owner = owner;
		this.commentId = commentId;
		this.likeType = likeType;
	}

	@Override
	protected void query(AsyncQueryTask<LikeCommentMeta>.QueryResult queryResult) throws Exception {
		try {
			queryResult.result = owner.zhiyueModel.likeComment(commentId, likeType, "0");
		} catch (Exception e) {
			queryResult.error = e;
		}
	}
}
