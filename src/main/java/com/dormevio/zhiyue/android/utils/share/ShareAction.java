/*
 * Turns one CommunityItem into a share on WeChat, QQ, Qzone or Weibo, a QR-code view, a copied
 * link or a browser launch. ShareAdapter fills a grid or list with ShareChannel views, and
 * dispatchShareItem maps a position to one of the share methods. Each channel reads the same
 * shareable item and scene and then hands off to a platform SDK or activity. Image loading may
 * finish in a callback object that later calls sendQqShare, sendQzoneShare or sendWxMessage. The
 * outcome goes to the optional ResultListener, and WeChat sends are also reported to the server or
 * recorded locally.
 */
package com.dormevio.zhiyue.android.utils.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.css.CachedLoader.LoadPolicy;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.model.meta.SocialShare;
import com.dormevio.zhiyue.android.device.ClipboardHelper;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.Vender;
import com.dormevio.zhiyue.android.utils.FileUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.image.BitmapDecoder;
import com.dormevio.zhiyue.android.view.activity.ShareActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumNewActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleSecondHandActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.SubjectPostActivity;
import com.dormevio.zhiyue.android.view.activity.community.ArticleHolder;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem.ShareImage;
import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.dormevio.zhiyue.android.view.activity.vip.QqShareHelper;
import com.dormevio.zhiyue.android.view.activity.vip.VipShareDialog;
import com.dormevio.zhiyue.android.view.activity.vip.VipShareDialog.ShareType;
import com.dormevio.zhiyue.android.view.task.ArticleShareRequest;
import com.dormevio.zhiyue.android.view.task.ShareAppTask;
import com.dormevio.zhiyue.android.view.task.ShareDialogHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareAction {
	/**
	 * Byte limit used when truncating the WeChat title; the description uses wxDetailMaxLen
	 * instead.
	 */
	private static final int wxMaxLen = 512;
	/**
	 * 微信描述字段的字节上限
	 */
	private static final int wxDetailMaxLen = 1024;
	/**
	 * Static, so each constructor call overwrites it for every ShareAction instance in the
	 * process.
	 */
	static int shareMode = 1;
	Context context;
	/**
	 * The item being shared; every channel reads its title, text, URL and images from here.
	 */
	private CommunityItem shareable;
	/**
	 * Context code that selects the title and description rules in shareToWX and the reporting
	 * path in sendWxMessage; scenes 0 and 3 are handled specially.
	 */
	private int scene;
	private IWXAPI wxApi;
	private String wxAppId;
	QqShareHelper qqShareHelper;
	private ZhiyueApplication application;
	ActionListener actionListener;
	DialogCallback dialogCallback;
	ResultListener resultListener;
	/**
	 * Receives the item and platform when Weibo preparation fails; it is built in initRetryHandler
	 * during construction.
	 */
	private RetryHandler retryHandler;

	/**
	 * When it has content, it replaces the item's share text for every Weibo start call.
	 */
	private String weiboShareText;

	public void setResultListener(ResultListener resultListener) {
		this.resultListener = resultListener;
	}

	private void initRetryHandler() {
		retryHandler = new ShareRouteListener(this);
	}
	
	
	
	/**
	 * Builds the WeChat API client from the application's app id and takes the QQ helper from the
	 * application, which may be null. It must run before any share method, because those methods
	 * read wxApi, qqShareHelper and retryHandler.
	 */
	public ShareAction(Context context, ZhiyueApplication application,
					   CommunityItem shareable, int scene, final ActionListener actionListener, final DialogCallback dialogCallback, int shareMode, String weiboShareText) {
		this.application = application;
		this.context = context;
		this.shareable = shareable;
		this.scene = scene;
		this.weiboShareText = weiboShareText;
		ShareAction.shareMode = shareMode;
		wxAppId = application.getWxAppId();
		wxApi = WXAPIFactory.createWXAPI(context, wxAppId, true);
		qqShareHelper = application.getQqShareHelper();

		initRetryHandler();

		this.actionListener = actionListener;
		this.dialogCallback = dialogCallback;
	}
	
	/**
	 * dialogCallback and weiboShareText are null here, so scene 0 and 3 WeChat sends skip the
	 * dialog callback and Weibo uses the item's own share text.
	 */
	public ShareAction(Context context, ZhiyueApplication application,
					   CommunityItem shareable, int scene, final ActionListener actionListener, int shareMode) {
		this(context, application, shareable, scene, actionListener, null, shareMode, null);
	}

	/**
	 * Adapter whose item views come ready-made from each ShareChannel; every bound view gets a
	 * click listener tied to this adapter and that channel.
	 */
	class ShareAdapter extends BaseAdapter {

		int size = 0;
		/**
		 * Zero means no cap; a positive value smaller than the list size limits how many channels
		 * are shown.
		 */
		int max = 0;
		List<ShareChannel> list;
		CompleteListener completeListener;

		ShareAdapter(final List<ShareChannel> list,
					 final CompleteListener completeListener) {
			this.list = list;
			this.completeListener = completeListener;
			this.size = list.size();
		}
		
		ShareAdapter(final List<ShareChannel> list,
					 final CompleteListener completeListener, int max) {
			this.list = list;
			this.completeListener = completeListener;
			this.max = max;
			this.size = list.size();
		}

		/**
		 * Returns the cap only when it is positive and below the list size. For example, size 9
		 * with max 8 shows 8, and size 5 with max 8 shows 5.
		 */
		@Override
		public int getCount() {
			if (max > 0 && max < size) {
				return max;
			}
			
			return size;
		}

		@Override
		public Object getItem(int pos) {
			return list.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		/**
		 * Reuses the channel's own view and ignores convertView, then replaces its click listener
		 * on each call.
		 */
		@Override
		public View getView(final int pos, View convertView, ViewGroup parent) {
			final ShareChannel item = list.get(pos);
			View view = item.getView();
			view.setOnClickListener(new ShareOptionClickListener(this, item));
			return view;
		}

		/**
		 * Fixed position codes: 0 is a WeChat chat, 1 is the WeChat timeline, 2 QQ, 3 Qzone, 4
		 * Weibo, 6 the app QR code, 7 copy link and 8 browser. Position 5 and any other value do
		 * nothing.
		 */
		public void dispatchShareItem(int pos) {
			switch (pos) {
			case 0:
				shareToWX(false);
				break;
			case 1:
				shareToWX(true);
				break;
			case 2:
				shareToQQ();
				break;
			case 3:
				shareToQzone();
				break;
			case 4:
				shareToWeibo();
				break;
			case 6:
				shareAppQrCode();
				break;
			case 7:
				copyShareLink();
				break;
			case 8:
				openShareInBrowser();
				break;
			}
		}
	}

	/**
	 * When the model already holds a share-app record, the viewer opens at once with the holder's
	 * QR-code URL. Otherwise ShareAppTask fetches it, and QrShareListener continues with the same
	 * holder.
	 */
	private void shareAppQrCode() {
		boolean useZhiyueModel = application.getAppConfig().getAppType() == 4;
		ZhiyueModel model = useZhiyueModel ? application.getZhiyueModel() : application.getZhiyueModel();

		final ArticleHolder holder = application.getArticleHolder();
		SocialShare share = model.getShareApp();
		if(share != null){
			ImgViewerActivityFactory.startWithUrl(context, holder.qrCodeUrl, "0", "应用二维码", share.getDesc(), true);
		} else {
			ShareAppTask task = new ShareAppTask(model);
			task.setCallback(new QrShareListener(this, holder));
			task.execute();
		}
	}

	/**
	 * maxNum caps how many channels the grid shows; see ShareAdapter.getCount.
	 */
	public void bindGridView(GridView gridView, List<ShareChannel> list,
			CompleteListener completeListener, int maxNum) {
		ShareAdapter shareAdapter = new ShareAdapter(list, completeListener, maxNum);
		gridView.setAdapter(shareAdapter);
	}

	public void bindGridView(GridView gridView, List<ShareChannel> list,
			CompleteListener completeListener) {
		ShareAdapter shareAdapter = new ShareAdapter(list, completeListener);
		gridView.setAdapter(shareAdapter);
	}

	public void bindListView(ListView listView, List<ShareChannel> list,
			CompleteListener completeListener) {

		ShareAdapter shareAdapter = new ShareAdapter(list, completeListener);
		listView.setAdapter(shareAdapter);
	}

	/**
	 * 分享到QQ空间
	 */
	public void shareToQzone() {
		// With no QQ helper configured, the user sees a toast and the result listener gets false
		// before any Bundle is built.
		if (this.qqShareHelper == null) {
			ToastUtils.showToast(context, "暂不支持QQ空间分享");
			if (resultListener != null)
				resultListener.onResult(false);
			return;
		}
		// Title falls back to an empty string; summary and targetUrl are added only when they have
		// content.
		Bundle param = new Bundle();
		param.putInt("req_type", 1);
		param.putString("title", shareable.getTitle()!=null?shareable.getTitle():"");
		String text = shareable.getShareText();
		if (StringUtils.hasContent(text)) {
			param.putString("summary", text);
		}
		if (StringUtils.hasContent(shareable.getShareUrl())) {
			param.putString("targetUrl",
					shareable.getShareUrl());
		}
		param.putString("appName", shareable.getAppName());
		ShareImage shareImage = shareable
				.getShareImage(application.getDisplayMetrics());
		// A remote image is fetched first, and ShareImageListCallback completes the Qzone share
		// with these params once it loads.
		if (shareImage != null) {
			ToastUtils.showToast(context,R.string.share_loading);
			application
					.getImageFetcher()
					.loadUrl(shareImage.url,
							new ShareImageListCallback(this,param));
		} else {
			// Without a share image, the launcher icon is written once to a fixed file in the
			// images directory and reused on later shares. If the drawable is not a
			// BitmapDrawable, nothing is sent, and exceptions are only printed.
			try {
				Drawable drawable = context.getResources().getDrawable(R.drawable.ic_launcher);
				if(drawable instanceof BitmapDrawable){
					BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
					Bitmap bitmap = bitmapDrawable.getBitmap();
					String filePath = application.getSystemManagers().getImagesDirectory().getAbsolutePath() + File.separator + "copy-ic_launcher";
					File lossFile = new File(filePath);
					if(!lossFile.exists())
						FileUtils.saveBitmap(bitmap, lossFile);

					ArrayList<String> imageUrl = new ArrayList<>();

					imageUrl.add(filePath);
					// Qzone takes its image paths as a string list under imageUrl, while the QQ
					// friend share puts a single string under the same key.
					param.putStringArrayList("imageUrl", imageUrl);
					sendQzoneShare(qqShareHelper, param);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 分享到QQ好友
	 */
	public void shareToQQ() {
		// Same guard as Qzone: no helper means a toast and a false result.
		if (this.qqShareHelper == null) {
			ToastUtils.showToast(context, "暂不支持QQ分享");
			if (resultListener != null)
				resultListener.onResult(false);
			return;
		}
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", shareable.getTitle()!=null?shareable.getTitle():"");
		String text = shareable.getShareText();
		if (StringUtils.hasContent(text)) {
			params.putString("summary", text);
		}
		if (StringUtils.hasContent(shareable.getShareUrl())) {
			params.putString("targetUrl",
					shareable.getShareUrl());
		}
		params.putString("appName", shareable.getAppName());
		ShareImage shareImage = shareable
				.getShareImage(application.getDisplayMetrics());
		// The remote image path completes in ShareImageCallback, which is separate from the Qzone
		// callback.
		if (shareImage != null) {
			ToastUtils.showToast(context, R.string.share_loading);
			application
					.getImageFetcher()
					.loadUrl(shareImage.url,
							new ShareImageCallback(this,params));
		} else {
			try {
				Drawable drawable = context.getResources().getDrawable(R.drawable.ic_launcher);
				if(drawable instanceof BitmapDrawable){
					BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
					Bitmap bitmap = bitmapDrawable.getBitmap();
					String filePath = application.getSystemManagers().getImagesDirectory().getAbsolutePath() + File.separator + "copy-ic_launcher";
					File lossFile = new File(filePath);
					if(!lossFile.exists())
						FileUtils.saveBitmap(bitmap, lossFile);

					// The cached launcher-icon file path is passed as a single string.
					params.putString("imageUrl", filePath);
					sendQqShare(qqShareHelper, params);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Casts context to Activity, so the ShareAction must be built with an Activity context before
	 * any QQ share.
	 */
	final void sendQqShare(final QqShareHelper qqShareHelper, Bundle params) {
		qqShareHelper.shareToQQ((Activity) context, params,new QqShareListener(this));
	}
	
	final void sendQzoneShare(final QqShareHelper qqShareHelper, Bundle params) {
		qqShareHelper.shareToQzone((Activity) context, params, new QqShareListenerAlt(this));
	}

	/**
	 * Reports a completed share to the server, choosing the request by the item's share type. type
	 * is the platform code: "3" for a WeChat chat and "4" for the WeChat timeline, as
	 * sendWxMessage passes. It also picks the VipShareDialog type shown afterwards.
	 */
	final void shareArticleByType(String type, boolean isAwardWxShare) {
		ZhiyueModel model = application.getZhiyueModel();
		// Without a logged-in user, no report is made and no dialog is shown.
		if (model.getUser() == null)
			return;
		ShareType shareType = ShareType.SHARE_ARTICLE;

		// Share types -1 and 98 fall to the shareApp report in the else branch; every other type
		// is matched below.
		if (shareable.getShareType() != -1
				&& shareable.getShareType() != 98) {
			// Types 8, 9 and 13 send a report but leave shareType as SHARE_ARTICLE; types 1, 0, 7,
			// 5 and 6 attach a result handler, while the others pass null.
			if (shareable.getShareType() == 3) {
				new ArticleShareRequest(model)
						.shareArticle(shareable.getArticleId(), null, type,
								shareable.getShareText(), null, 3, null, null, shareable.getAreaId());
				shareType = ShareType.SHARE_COUPON;
			} else if (shareable.getShareType() == 2) {
				new ArticleShareRequest(model).shareArticle(shareable.getArticleId(),
						shareable.getArticleItemId(), type,
						shareable.getShareText(), null, 2,
						shareable.getEntry(), null, shareable.getAreaId());
				shareType = ShareType.SHARE_SHOP;
			} else if (shareable.getShareType() == 1
					|| shareable.getShareType() == 0
					|| shareable.getShareType() == 7) {
				new ArticleShareRequest(model).shareArticle(shareable.getArticleId(),
						shareable.getArticleItemId(), type,
						shareable.getShareText(), null, 1,
						shareable.getEntry(),
						new ShareActionResultHandler(this, type), shareable.getAreaId());
				shareType = ShareType.SHARE_ARTICLE;
			} else if (shareable.getShareType() == 5) {
				new ArticleShareRequest(model).shareArticle(shareable.getArticleId(),
						shareable.getArticleItemId(), type,
						shareable.getShareText(), null, 5,
						shareable.getEntry(),
						new ShareActionResultHandlerAlt(this, type), shareable.getAreaId());
				shareType = ShareType.SHARE_GRAB;
			} else if (shareable.getShareType() == 6) {
				new ArticleShareRequest(model).shareArticle(shareable.getArticleId(),
						shareable.getArticleItemId(), type,
						shareable.getShareText(), null, 6,
						shareable.getEntry(),
						new ShareActionResultHandlerB(this, type), shareable.getAreaId());
				shareType = ShareType.SHARE_GRAB;
			} else if (shareable.getShareType() == 8) {
				new ArticleShareRequest(model).shareArticle(shareable.getArticleId(),
						shareable.getArticleItemId(), type,
						shareable.getShareText(), null, 8,
						shareable.getEntry(), null, shareable.getAreaId());
			} else if (shareable.getShareType() == 9) {
				new ArticleShareRequest(model).shareArticle(shareable.getArticleId(),
						shareable.getArticleItemId(), type,
						shareable.getShareText(), null, 9,
						shareable.getEntry(), null, shareable.getAreaId());
			} else if (shareable.getShareType() == 99) {
				// The image id comes from the first ImageInfo, or an empty string when the item
				// has no image list.
				new ArticleShareRequest(model).shareUser(shareable.getShareText(),
						shareable.getArticleId(),
						shareable.getImageInfos() != null ? shareable
								.getImageInfos().get(0).getImageId() : "", type, null);
				shareType = ShareType.SHARE_USER;
			} else if (shareable.getShareType() == 13) {
				new ArticleShareRequest(model).shareArticle(shareable.getArticleId(),
						shareable.getArticleItemId(), type,
						shareable.getShareText(), null, 13,
						shareable.getEntry(), null, shareable.getAreaId());
			}
		} else {
			new ArticleShareRequest(model).shareApp(
					shareable.getShareText(), type, null);
			shareType = ShareType.SHARE_APP;
		}

		// The dialog opens only for award shares and only when the context can host it.
		if (isAwardWxShare && context instanceof Activity) {
			new VipShareDialog((Activity) context, shareType, null).show(null, null);
		}
	}

	/**
	 * Loads the Sina Weibo binding local-first and continues in PlatformShareCallback; the channel
	 * does no posting itself.
	 */
	public void shareToWeibo() {

		ShareDialogHelper.prepareShare(application.getZhiyueModel(),
				Vender.SINA_WEIBO_TAG, LoadPolicy.LOCAL_FIRST,
				2, new PlatformShareCallback(Vender.SINA_WEIBO_TAG),
				shareable);

	}

	/**
	 * Handles the Weibo preparation result. On success it opens ShareActivity for the platform; on
	 * failure it hands the item to the retry handler.
	 */
	private class PlatformShareCallback implements ShareDialogHelper.PrepareCallback {

		final String platform;

		PlatformShareCallback(final String platform) {
			this.platform = platform;
		}

		/**
		 * The branch is chosen by the host activity's type, and each passes its own trailing code:
		 * 9, 99 or 4. Simple shares use the shorter start call with the default extra. In every
		 * branch a non-empty weiboShareText wins over the item's share text.
		 */
		@Override
		public void onSuccess(Object ret) {
			
			if (context instanceof ArticleForumActivity
					|| ret instanceof ArticleSecondHandActivity) {
				ShareActivity.start((Activity) ShareAction.this.context, platform, shareable.getArticleId(),
						shareable.getArticleItemId(), shareable.getShareType(), StringUtils.hasContent(ShareAction.this.weiboShareText) ? ShareAction.this.weiboShareText : shareable.getShareText(), shareable.getShareExtra(),
						shareable.getImageInfos(),
						shareable.getImageUrl(), 9, shareable.getAreaId());
			} else if (ShareAction.this.context instanceof ArticleForumNewActivity) {
				ShareActivity.start((Activity) ShareAction.this.context, platform, shareable.getArticleId(),
						shareable.getArticleItemId(), shareable.getShareType(), StringUtils.hasContent(ShareAction.this.weiboShareText) ? ShareAction.this.weiboShareText : shareable.getShareText(), shareable.getShareExtra(),
						shareable.getImageInfos(),
						shareable.getImageUrl(), 99, shareable.getAreaId());
			} else if (ShareAction.this.context instanceof SubjectPostActivity) {
				ShareActivity.start((Activity) ShareAction.this.context, platform, shareable.getArticleId(),
						shareable.getArticleItemId(), shareable.getShareType(), StringUtils.hasContent(ShareAction.this.weiboShareText) ? ShareAction.this.weiboShareText : shareable.getShareText(), shareable.getShareExtra(),
						shareable.getImageInfos(),
						shareable.getImageUrl(), 4, shareable.getAreaId());
			}
			else if (shareable.isSimpleShare()) {
				ShareActivity.start(ShareAction.this.context, platform, StringUtils.hasContent(ShareAction.this.weiboShareText) ? ShareAction.this.weiboShareText : shareable.getShareText(),
						shareable.getImageUrl(), CommunityItem.getDefaultExtra(), shareable.getAreaId());
			} else {
				ShareActivity.start(
						ShareAction.this.context,
						platform,
						shareable.getArticleId(),
						shareable.getArticleItemId(),
						shareable.getShareType(),
						StringUtils.hasContent(weiboShareText) ? weiboShareText : shareable.getShareText(),
						shareable.getShareExtra(), shareable.getImageInfos(),
						shareable.getImageUrl(), shareable.getAreaId());
			}
			// Success is reported once ShareActivity has been started, not when the post is
			// actually published.
			if (resultListener != null)
				resultListener.onResult(true);
		}

		/**
		 * The retry handler runs before the listener hears false.
		 */
		@Override
		public void onFailure(Object ret) {
			retryHandler.onRetry(shareable, platform);
			if (resultListener != null)
				resultListener.onResult(false);
		}
	}

	// 分享到微信好友或朋友圈
	public void shareToWX(boolean isFriend) {
		// The message wraps a web page at the item's share URL; the title, description and
		// thumbnail are filled in before sending.
		try {

			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = shareable.getShareUrl();
			WXMediaMessage msg = new WXMediaMessage(webpage);
			// Empty share text means the title alone. Scene 2 timeline shares prefix the share
			// text to the title, and every other case uses the plain title, always capped by
			// truncateByBytes.
			if (!StringUtils.hasContent(shareable.getShareText())) {
				msg.title = truncateByBytes(shareable.getTitle(), wxMaxLen);
			}else {
				if (scene == 2) {
					if (isFriend) {
						msg.title = truncateByBytes(
								shareable.getShareText()
										+ shareable.getTitle(),
								wxMaxLen);
					} else {
						msg.title = truncateByBytes(shareable
								.getTitle(), wxMaxLen);
					}
				} else if (scene == 0) {
					msg.title = truncateByBytes(
							shareable.getTitle(), wxMaxLen);
				} else if (scene == 3) {
					msg.title = truncateByBytes(
							shareable.getTitle(), wxMaxLen);
				} else if (scene == 4) {
					if (isFriend) {
						msg.title = truncateByBytes(
								shareable.getTitle(), wxMaxLen);
					} else {
						msg.title = truncateByBytes(shareable
								.getTitle(), wxMaxLen);
					}
				} else {
					msg.title = truncateByBytes(
							shareable.getTitle(), wxMaxLen);
				}
			}

			if (StringUtils.hasContent(shareable.getDetail())) {

				// In scene 3 the timeline gets an empty description. Otherwise the description
				// joins share text and detail when detail has content, or when it is a scene 3
				// chat without detail, and is otherwise the share text alone, capped at
				// wxDetailMaxLen bytes.
				if (scene == 3) {
					if (isFriend) {
						msg.description = "";
					} else {
						msg.description = truncateByBytes(
								shareable.getShareText(), wxDetailMaxLen);
					}
				} else {
					msg.description = truncateByBytes(shareable
							.getShareText() + shareable.getDetail(),
							wxDetailMaxLen);
				}

			} else {
				if (scene == 3) {
					if (isFriend) {
						msg.description = "";
					} else {
						msg.description = truncateByBytes(shareable
								.getShareText() + shareable.getDetail(), wxDetailMaxLen);
					}
				} else {
					msg.description = truncateByBytes(
							shareable.getShareText(), wxDetailMaxLen);
				}
			}

			// Thumbnail sources are tried in order: the item's cached bitmap, the share image's
			// local file, then a download. Items without images use the thumb URL, or the launcher
			// icon as a last resort.
			if (shareable.getImageInfos() != null
					&& !shareable.getImageInfos().isEmpty()) {
				final ShareImage shareImage = shareable
						.getShareImage(application.getDisplayMetrics());
				Bitmap cachedBitmap;
				if (shareImage != null) {
					// A usable cached bitmap is sent at once and marked as not to be recycled,
					// because the item still owns it.
					cachedBitmap = shareable.getShareBitmap();
					if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
						setThumbWithLimit(msg, cachedBitmap, true);
						sendWxMessage(msg, isFriend);
						return;
					}


					String localPic = shareImage.localPath;
					if (StringUtils.hasContent(localPic)) {
						File f = new File(localPic);
						if (f.exists()) {
							// The local file is decoded at the 80, 80 size passed to BitmapDecoder
							// and then sent immediately.
							setThumbWithLimit(msg, BitmapDecoder.decodeFile(f.getAbsolutePath(),
											80, 80), true);
							sendWxMessage(msg, isFriend);
							return;
						}
					}

					if (cachedBitmap == null || cachedBitmap != null
							&& cachedBitmap.isRecycled()) {

						// Both branches download through WxImageListener, which completes the
						// send; only non-simple shares show the loading toast.
						if (!shareable.isSimpleShare()) {
							String url = shareImage.url;
							ImageLoader
									.getInstance()
									.loadBitmap(context, url,
											new WxImageListener(this,msg, isFriend));
							ToastUtils.showToast(context,R.string.share_loading);
						} else {
							ImageLoader
									.getInstance()
									.loadBitmap(context,
											shareImage.url,
											new WxImageListener(this,msg, isFriend));
						}
					}
				}
			} else if (shareable.getThumbUrl() != null) {
				// 微信分享，缩略图大小在32k范围内
				ImageLoader
						.getInstance()
						.loadBitmapSized(context, shareable.getThumbUrl(), 160, 160,
								new WxImageListener(this, msg, isFriend));
			} else {
				// Assumes the launcher icon is a BitmapDrawable; a failed cast is caught and
				// logged below like any other error.
				Bitmap bitmap = ((BitmapDrawable) context.getResources()
						.getDrawable(R.drawable.ic_launcher)).getBitmap();
				setThumbWithLimit(msg, bitmap, true);
				sendWxMessage(msg, isFriend);
			}
		} catch (Exception e) {
			// Errors are only logged, and the result listener is not called on this path.
			Logger.errorWithThrowable("ShareToSNSAction", "shareToWX error ", e);
		}

	}

	// 缩略图超过 32768 字节时按 0.8 倍逐次缩小
	boolean setThumbWithLimit(WXMediaMessage msg, Bitmap bitmap, boolean canRecycle) {
		// setThumbImage fills thumbData from the bitmap, and that byte length is what gets
		// checked. Each pass scales by 0.8, so a 500x500 thumbnail that is too large becomes
		// 400x400, then 320x320, until it fits or scaling returns null.
		msg.setThumbImage(bitmap);
		if (msg.thumbData != null && msg.thumbData.length > 32768) {
			// Recursive calls pass false, so each scaled copy is recycled once its data has been
			// taken. The caller's own bitmap, passed with true, is never recycled here.
			Bitmap labteBitmap = scaleBitmap(bitmap);
			if (labteBitmap != null) {
				if (!canRecycle) {
					bitmap.recycle();
				}
				return setThumbWithLimit(msg, labteBitmap, false);
			} else {
				if (!canRecycle) {
					bitmap.recycle();
				}
				return false;
			}
		} else {
			if (!canRecycle) {
				bitmap.recycle();
			}
			return true;
		}
	}

	/**
	 * Returns a new bitmap at 80 percent of each side, about 64 percent of the area, with
	 * filtering on.
	 */
	private Bitmap scaleBitmap(Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.setScale(0.8f, 0.8f);
		return BitmapDecoder.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * Sends the built message. isFriend selects the WeChat timeline, reported as "4", and
	 * otherwise a chat, reported as "3".
	 */
	void sendWxMessage(WXMediaMessage msg, boolean isFriend) {
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.message = msg;
		// Scenes 3 and 0 record an ArticleShareInfo in the share SNS manager and use the article
		// id as the transaction. Scene 3 includes the share type in the record; scene 0 leaves it
		// empty.
		if (scene == 3) {
			ArticleShareInfo shareInfo;
			if (isFriend) {
				shareInfo = new ArticleShareInfo(shareable.getArticleId(),
						shareable.getArticleItemId(), "4",
						shareable.getShareText(),
						shareable.getShareType() + "", "1",shareable.getShareSource());
			} else {
				shareInfo = new ArticleShareInfo(shareable.getArticleId(),
						shareable.getArticleItemId(), "3",
						shareable.getShareText(),
						shareable.getShareType() + "", "1",shareable.getShareSource());
			}

			application.getZhiyueModel().getShareSNSManager().addIfAbsent(shareInfo);
			req.transaction = shareable.getArticleId();

		} else if (scene == 0) {
			ArticleShareInfo shareInfo;
			if (isFriend) {
				shareInfo = new ArticleShareInfo(shareable.getArticleId(),
						shareable.getArticleItemId(), "4",
						shareable.getShareText(), "", "1",shareable.getShareSource());
			} else {
				shareInfo = new ArticleShareInfo(shareable.getArticleId(),
						shareable.getArticleItemId(), "3",
						shareable.getShareText(), "", "1",shareable.getShareSource());
			}

			application.getZhiyueModel().getShareSNSManager().addIfAbsent(shareInfo);
			req.transaction = shareable.getArticleId();

		} else {
			// Other scenes use the current time in milliseconds as the transaction id.
			req.transaction = String.valueOf(System.currentTimeMillis());
		}

		req.scene = isFriend ? SendMessageToWX.Req.WXSceneTimeline
				: SendMessageToWX.Req.WXSceneSession;
		// A false return from sendReq means the request did not reach WeChat; the user gets a
		// notice and the listener gets false.
		boolean succ = wxApi.sendReq(req);
		if (!succ) {
			ToastUtils.showToast(context,context.getString(R.string.text_notice_share_wx));
			if (resultListener != null)
				resultListener.onResult(false);

		} else {
			// Scenes other than 0 and 3 report to the server immediately with the award dialog
			// enabled. Scenes 0 and 3, whose share was recorded above, instead notify the dialog
			// callback, if set, with the platform code.
			if (scene != 3
					&& scene != 0) {
				if (isFriend)
					shareArticleByType("4", true);
				else
					shareArticleByType("3", true);
			} else {
				if (dialogCallback != null) {
					if (isFriend) {
						dialogCallback.onBackDialogDo(false, "4");
					} else {
						dialogCallback.onBackDialogDo(false, "3");
					}
				}
			}
			if (resultListener != null)
				resultListener.onResult(true);
		}
	}


	/**
	 * Returns "" for null. While the default-charset bytes reach maxLen, it cuts to maxLen/3
	 * characters, or one fewer than the current length, and checks again. For example, 200
	 * three-byte characters give 600 bytes against 512, so the string is cut to 170 characters,
	 * which is 510 bytes and is returned.
	 */
	private static String truncateByBytes(String s, int maxLen) {
		String truncatedStr = "";
		if (s == null)
			return truncatedStr;
		if (s.getBytes().length >= maxLen)
			return truncateByBytes(
					s.substring(0,
							Math.min(maxLen / 3, s.length() - 1)),
					maxLen);
		else
			return s;


	}

	/**
	 * Stored at construction; nothing in this class calls it.
	 */
	public static interface ActionListener {
		public void onAction(ActionMessage actionMessage);
	}

	/**
	 * isVip is passed as false by sendWxMessage; platform is "3" or "4".
	 */
	public static interface DialogCallback {

		public void onBackDialogDo(boolean isVip, String platform);
	}

	public static interface ResultListener {
		public void onResult(boolean success);
	}

	public static interface CompleteListener {
		public void onComplete();
	}

	/**
	 * Implemented by ShareRouteListener, which receives a failed Weibo preparation.
	 */
	public static interface RetryHandler {
		public void onRetry(CommunityItem item, String platform);
	}

	/**
	 * The result listener gets true even when the item has no URL and nothing was copied; only an
	 * exception reports false.
	 */
	public void copyShareLink() {
		try {

			if (StringUtils.hasContent(shareable.getShareUrl())) {
				ClipboardHelper clipboard = new ClipboardHelper(context);
				clipboard.copyToClipboard(shareable.getShareUrl());
				ToastUtils.showToast(context,R.string.copied);
			}
			if (resultListener != null)
				resultListener.onResult(true);
		} catch (Exception e) {
			if (resultListener != null)
				resultListener.onResult(false);
			Logger.errorWithThrowable("ShareToSNSAction", "shareClipboard error ", e);
		}

	}

	/**
	 * Opens the share URL with ACTION_VIEW. A failure such as no activity to handle the link is
	 * caught, logged and reported as false.
	 */
	public void openShareInBrowser() {
		try {
			if (StringUtils.hasContent(shareable.getShareUrl())) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				Uri uri = Uri.parse(shareable.getShareUrl());
				intent.setData(uri);
				context.startActivity(intent);
			}

			if (resultListener != null)
				resultListener.onResult(true);

		} catch (Exception e) {
			if (resultListener != null)
				resultListener.onResult(false);
			Logger.errorWithThrowable("ShareToSNSAction", "shareBrowser error ", e);
		}

	}
}
