/*
 * Share-target listener for the video list screen. When a target completes, it sends the share
 * through ArticleShareRequest with the activity's shareEntry and areaId and passes the result to a
 * new ShareResultListener; failure and cancel are ignored.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.utils.share.ArticleList;
import com.dormevio.zhiyue.android.utils.share.ArticleShareInfo;
import com.dormevio.zhiyue.android.view.task.ArticleShareRequest;

/**
 * ArticleList 分享目标选中后，走 ArticleShareRequest，然后结果交给 ShareResultListener。
 */
class ShareSelectListener implements ArticleList.ArticleListener {

	final VideoListShowActivity activity;

	ShareSelectListener(VideoListShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted(ArticleShareInfo shareInfo) {
		// The empty string, null and 1 are the same for every share; only article id, target,
		// text, entry and area change.
		new ArticleShareRequest(activity.zhiyueModel).shareArticle(shareInfo.getArticleId(), "", shareInfo.getTarget(), shareInfo.getShareText(), null, 1, activity.shareEntry,
				new ShareResultListener(this), activity.areaId);
	}

	@Override
	public void onFailed(ArticleShareInfo shareInfo) {

	}

	@Override
	public void onCancelled(ArticleShareInfo shareInfo) {

	}
}
