/*
 * Handles sharing the app from an activity. It holds the model's SocialShare data (title,
 * description, image, url) and fetches it with ShareAppTask when the model has none. It then
 * builds ShareContent and shows the share dialog with a channel list that includes a QR target.
 * Three caller-supplied request codes pick out share results in onActivityResult, which passes
 * them to CommunityShareDialog. The SocialShareSetter, SocialShareThenShare and
 * SocialShareResultHandler listeners write fetched data back into socialShare, so later calls skip
 * the fetch.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.SocialShare;
import com.dormevio.zhiyue.android.utils.image.ImageTaskManager;
import com.dormevio.zhiyue.android.utils.share.ShareChannel;
import com.dormevio.zhiyue.android.utils.share.ShareTargetList;
import com.dormevio.zhiyue.android.view.activity.community.ArticleHolder;
import com.dormevio.zhiyue.android.view.activity.community.CommunityShareDialog;
import com.dormevio.zhiyue.android.view.activity.community.ShareContent;
import com.dormevio.zhiyue.android.view.task.ShareAppTask;
import com.dormevio.zhiyue.android.view.widget.ShareDialogHelper;

import java.io.File;
import java.util.List;

public class ShareHelper {

	Activity activity;
	ZhiyueApplication app;

	/**
	 * Any activity result whose request code is not one of these three is ignored by
	 * onActivityResult.
	 */
	int shareRequestCodeA;
	int shareRequestCodeB;
	int shareRequestCodeC;

	ArticleHolder shareCache;
	SocialShare socialShare;

	public ShareHelper(Activity activity, int shareRequestCodeA, int shareRequestCodeB, int shareRequestCodeC) {
		this.activity = activity;
		this.shareRequestCodeA = shareRequestCodeA;
		this.shareRequestCodeB = shareRequestCodeB;
		this.shareRequestCodeC = shareRequestCodeC;

		app = (ZhiyueApplication) activity.getApplication();
		shareCache = app.getArticleHolder();

		// Fetching early lets a later share() usually find the data ready. If this fetch yields
		// null, socialShare stays null and share() fetches again.
		socialShare = app.getZhiyueModel().getShareApp();
		if (socialShare == null) {
			new ShareAppTask(app.getZhiyueModel()).setCallback(new SocialShareSetter(this)).execute();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == shareRequestCodeA ||
				requestCode == shareRequestCodeB ||
				requestCode == shareRequestCodeC) {
			handleShareResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Without data, sharing is deferred to SocialShareThenShare, which shows the dialog once the
	 * data loads or shows a toast if loading fails.
	 */
	public void share() {
		if (socialShare != null) {
			doShare();
		} else {
			new ShareAppTask(app.getZhiyueModel()).setCallback(new SocialShareThenShare(this)).execute();
		}
	}

	/**
	 * Reads socialShare without a null check, so callers must make sure it is set first. Both
	 * share() and SocialShareThenShare call it.
	 */
	final synchronized void doShare() {
			ShareContent content = new ShareContent(socialShare.getTitle(),
					socialShare.getDesc(), socialShare.getImage(), socialShare.getUrl(), "", "", app.getAppName());

			ImageTaskManager itm = app.getImageTaskManager();
			// drop the cached entry when the share image file is missing
			if (!new File(shareCache.shareImage.path).exists()) {
				itm.evict(shareCache.shareImage.url);
			}

			List<ShareChannel> shareChannels = new ShareTargetList(activity).getShareTargetsWithQr();
			ShareDialogHelper.show(app, activity, activity.getLayoutInflater(), shareChannels, content, 5, null, null, 1,
					false, "", socialShare.getWeiboDesc());
	}

	private void handleShareResult(int requestCode, int resultCode, Intent data) {
		if (socialShare != null) {
			// Result handling only needs the description, image and app name, so the title and url
			// are passed as empty strings.
			ShareContent content = new ShareContent("", socialShare.getDesc(), socialShare.getImage(), "", "", "", app.getAppName());
			CommunityShareDialog.handleActivityResult(requestCode, resultCode, data, activity, content, shareRequestCodeA, shareRequestCodeB, shareRequestCodeC);
		} else {
			// The request code, result code and intent are kept in the handler so the same result
			// can be processed after the data loads.
			new ShareAppTask(app.getZhiyueModel()).setCallback(new SocialShareResultHandler(this, requestCode, resultCode, data)).execute();
		}
	}

}
