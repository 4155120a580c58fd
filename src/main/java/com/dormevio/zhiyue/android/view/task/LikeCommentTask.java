/*
 * Sends a comment like of the given type through the model and passes on the source supplied by
 * the caller. The returned LikeCommentMeta, or a caught exception, is stored in the query result
 * rather than thrown.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.article.LikeCommentMeta;

class LikeCommentTask extends AsyncQueryTask<LikeCommentMeta> {

	final String commentId;
	final int likeType;
	final OrderTasks owner;
	final String source;

	LikeCommentTask(OrderTasks owner, String commentId, int likeType, String source) {
		this.owner = owner;
		this.commentId = commentId;
		this.likeType = likeType;
		this.source = source;
	}

	@Override
	protected void query(AsyncQueryTask<LikeCommentMeta>.QueryResult queryResult) throws Exception {
		try {
			queryResult.result = owner.zhiyueModel.likeComment(commentId, likeType, source);
		} catch (Exception e) {
			queryResult.error = e;
		}
	}
}
