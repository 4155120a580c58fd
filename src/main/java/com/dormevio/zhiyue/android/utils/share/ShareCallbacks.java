/*
 * Builds and drives the image share sheet. getShareItems turns the user's bound vendors into
 * channel tiles, showShareDialog lays them out in a four-column grid, and a tap goes through
 * ShareAdapter.shareByType to shareToWeChat or shareToQQ. Each share path starts a background
 * ShareArticleTask, then checks the SDK handle, the app install and imagePath. On a failed check
 * it shows a toast, reports to the optional ShareResultCallback and returns. When every check
 * passes, Glide loads imagePath into a WeChat or QQ target, and those targets and listeners read
 * this instance's context, API handles, callback and uiListener directly.
 */
package com.dormevio.zhiyue.android.utils.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.model.meta.user.Vender;
import com.dormevio.zhiyue.android.model.meta.user.Vendors;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.SystemUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.vip.QqShareHelper;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpException;

public class ShareCallbacks {

	/**
	 * Cached channel list, filled by getShareItems and returned unchanged on later calls while it
	 * is non-empty.
	 */
	List<ShareChannel> shareItems = new ArrayList<>();
	/**
	 * showShareDialog and QQImageTarget cast this to Activity, so it must be one for those paths.
	 */
	Context context;
	ZhiyueModel zhiyueModel;

	ZhiyueApplication application;
	private final String appId;
	IWXAPI wxApi;
	/**
	 * Taken from the application and possibly null; shareToQQ reports a null value as unsupported.
	 */
	final QqShareHelper qqApi;
	/**
	 * When set, QQShareListener calls it before the result callback.
	 */
	ShareUiListener uiListener;

	/**
	 * Each caller null-checks it before reporting an outcome.
	 */
	ShareResultCallback callback;
	private String imagePath;

	/**
	 * imagePath is the source Glide loads; a null or empty path makes both share methods fail
	 * before loading.
	 */
	public ShareCallbacks(Context context, String imagePath) {
		this.context = context;
		zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
		application = ZhiyueApplication.getInstance();
		appId = application.getWxAppId();
		// Uses the application's WeChat app id, with the SDK's signature check turned on.
		wxApi = WXAPIFactory.createWXAPI(context, appId, true);
		qqApi = application.getQqShareHelper();
		this.imagePath = imagePath;
	}

	public List<ShareChannel> getShareItems() {
		// A non-empty cache is returned as is, so vendors the user gains later are not picked up
		// by this instance.
		if(shareItems!= null && shareItems.size() > 0)
			return shareItems;

		final User user = zhiyueModel.getUser();
		// With no user or no vendors the list stays empty, and the dialog grid shows no tiles.
		if(user != null && user.getVendors() != null) {
			Vendors vendors = user.getVendors();
			if(vendors != null && vendors.size() > 0) {
				int size = vendors.size();
				// Each WeChat vendor adds types 0 and 1, and each QQ vendor adds types 2 and 3;
				// shareByType switches on these types. For example, vendors [WEIXIN, QQ] give four
				// tiles, types 0 to 3 in that order. A repeated vendor id adds its pair again.
				for(int i = 0; i< size; i++) {
					Vender vender = vendors.get(i);
					if(Vender.WEIXIN_TAG.equals(vender.getId())) {
						// 40, 40 and 8 are the icon width, height and bottom margin in dp, which
						// ShareChannel.layout converts to pixels.
						ShareChannel shareDialogItem_wx = new ShareChannel(context, R.drawable.ico_share_article_wx, context.getString(R.string.text_share_to_wx_friend), 40, 40, 8, 0);
						ShareChannel shareDialogItem_wxpy = new ShareChannel(context, R.drawable.ico_share_article_wxpy, context.getString(R.string.article_share_to_pengyou), 40, 40, 8, 1);
						shareItems.add(shareDialogItem_wx);
						shareItems.add(shareDialogItem_wxpy);
					} else if(Vender.QQ_TAG.equals(vender.getId())) {
						ShareChannel shareDialogItem_qq = new ShareChannel(context, R.drawable.ico_share_article_qq, context.getString(R.string.article_share_to_qq), 40, 40, 8, 2);
						ShareChannel shareDialogItem_qzone = new ShareChannel(context, R.drawable.ico_share_article_qz, context.getString(R.string.article_share_to_qzone_text), 40, 40, 8, 3);
						shareItems.add(shareDialogItem_qq);
						shareItems.add(shareDialogItem_qzone);
					}
				}
			}
		}

		return shareItems;
	}
	
	/**
	 * Each call inflates a new dialog and a new adapter over the same cached tile views.
	 */
	public void showShareDialog() {
		int verticalSpacing = DisplayUtils.dp2px(context, 16);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final Dialog dialog = new Dialog(context, R.style.normal_dialog);
		View view = inflater.inflate(R.layout.dialog_cutt_share_sns, null);

		GridView gridView = (GridView) view.findViewById(R.id.share_grid);
		gridView.setNumColumns(4);
		gridView.setVerticalSpacing(verticalSpacing);
		// The dismiss listener lets a tap on any tile close this dialog right after it starts the
		// share.
		ShareAdapter adapter = new ShareAdapter(getShareItems(),
				new ShareDismissListener(this, dialog));
		gridView.setAdapter(adapter);

		Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(new CancelClickListener(this, dialog));
		view.findViewById(R.id.lay_preview).setOnClickListener(new PreviewClickListener(this, dialog));
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		// setLayout runs after show(). The window is sized to the full display width and to the
		// display height minus the status bar height, which requires an Activity context.
		dialog.getWindow().setLayout(DisplayUtils.width,
				(DisplayUtils.height - ImmersionBar.getStatusBarHeight((Activity) context)));
	}

	public void setCallback(ShareResultCallback callback) {
		this.callback = callback;
	}

	/**
	 * isFriends becomes WeChatImageTarget's timeline flag: true sends to the timeline scene, false
	 * to a chat session.
	 */
	public void shareToWeChat(final boolean isFriends) {
		// The task starts before any check, so it runs even when a check below fails.
		new ShareArticleTask(Vender.WEIXIN_TAG).execute();
		if(wxApi == null) {
			ToastUtils.showToast(context, "初始化微信接口失败");
			if (callback != null)
				callback.onShareComplete(false, "初始化微信接口失败");
			return;
		}

		if(!wxApi.isWXAppInstalled()) {
			ToastUtils.showToast(context, R.string.login_weixin_not_install);
			if (callback != null)
				callback.onShareComplete(false, "您还未安装微信客户端，请先安装后重试");
			return;
		}

		// The image path is checked last, so a missing image is reported only after the handle and
		// install checks pass.
		if(TextUtils.isEmpty(imagePath)) {
			ToastUtils.showToast(context, "分享图片资源获取失败");
			if (callback != null)
				callback.onShareComplete(false, "分享图片资源获取失败");
			return;
		}

		// The bitmap arrives later in WeChatImageTarget, and this method returns before anything
		// is sent.
		Glide.with(context).asBitmap()
				.load(imagePath).into(new WeChatImageTarget(this, isFriends));
	}

	/**
	 * isQZone becomes QQImageTarget's qzone flag, which adds cflag 1 to the request.
	 */
	public void shareToQQ(final boolean isQZone) {
		new ShareArticleTask(Vender.QQ_TAG).execute();

		if(qqApi == null) {
			ToastUtils.showToast(context, "暂不支持QQ分享");
			if (callback != null)
				callback.onShareComplete(false, "暂不支持QQ分享");
			return;
		}

		if(!isQQInstalled(context)) {
			ToastUtils.showToast(context,"您还未安装QQ，请先安装后重试");
			if (callback != null)
				callback.onShareComplete(false, "您还未安装QQ");
			return;
		}

		if(TextUtils.isEmpty(imagePath)) {
			ToastUtils.showToast(context, "分享图片资源获取失败");
			if (callback != null)
				callback.onShareComplete(false, "分享图片资源获取失败");
			return;
		}

		Glide.with(context).asBitmap()
				.load(imagePath).into(new QQImageTarget(this, isQZone));
	}

	/**
	 * Writes bm as a quality-100 JPEG to a cutt folder under the app cache directory, creating the
	 * folder when it is missing, and returns the full path. A file with the same name is
	 * overwritten. I/O failures propagate to the caller.
	 */
	public String saveBitmap(String filename, Bitmap bm) throws Exception {
		String path = ZhiyueApplication.getInstance().getSystemManagers().getAppCacheDirectory().getAbsolutePath() + "/cutt";
		File tmpDir = new File(path);
		if (!tmpDir.exists()) {
			tmpDir.mkdirs();
		}
		String tmpFile = path + "/" + filename;
		File img = new File(tmpFile);
		FileOutputStream fos = new FileOutputStream(img);
		bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		fos.flush();
		fos.close();
		return tmpFile;
	}

	public static boolean isQQInstalled(Context context) {
		// Delegates to SystemUtils.isPackageEnabled with the QQ package name.
		return SystemUtils.isPackageEnabled("com.tencent.mobileqq", context.getPackageManager());
	}

	/********************************** INNER CLASSES **********************************/
	/**
	 * 弹层分享Item
	 */
	class ShareAdapter extends BaseAdapter {

		List<ShareChannel> list;
		ShareAction.CompleteListener dismissListener;
		final ShareCallbacks shareCallbacks = ShareCallbacks.this;

		/**
		 * getCount returns max when it is positive, else size. size is the list length captured in
		 * the constructor, so later changes to the list are not reflected.
		 */
		int size = 0;
		int max = 0;

		ShareAdapter(List<ShareChannel> list, ShareAction.CompleteListener dismissListener) {
			this.list = list;
			this.dismissListener = dismissListener;
			size = list.size();
		}

		@Override
		public int getCount() {
			return max > 0 ? max : size;
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView is ignored. Each position returns the single view its ShareChannel
			// built, with a new click listener attached on every call.
			ShareChannel shareItem = list.get(position);
			View view = shareItem.getView();
			view.setOnClickListener(new ShareItemClickListener(this, shareItem));

			return view;
		}

		/**
		 * Types 0 and 1 share to WeChat with timeline false then true, and types 2 and 3 share to
		 * QQ with QZone false then true. Any other type does nothing.
		 */
		public void shareByType(int type) {
            switch (type) {
                case 0:
                    shareToWeChat(false);
					break;
                    case 1:
                        shareToWeChat(true);
					break;

					case 2:
						shareToQQ(false);
					break;
					case 3:
						shareToQQ(true);
					break;
					default: break;
					        
			}
		}
	}

	/**
	 * Among the shown callers, isSuccess is true only from QQShareListener.onComplete. Failure
	 * messages are fixed texts, the SDK's error text, or empty.
	 */
	public interface ShareResultCallback {
		void onShareComplete(boolean isSuccess, String message);
	}

	/**
	 * Sends the share to the model on a background thread, tagged with the vendor id given to the
	 * constructor.
	 */
	private class ShareArticleTask extends AsyncTask<Void, Void, ActionMessage> {
		final String target;

		private ShareArticleTask(String target) {
			this.target = target;
		}

		protected ActionMessage shareArticle(Void... params) {
			ActionMessage result = null;

			// Network and API failures become an ActionMessage with code -1 and a localized error
			// text. Other exceptions are not caught here.
			try {
				result = zhiyueModel.shareArticle(target);
			} catch (org.apache.http.HttpException e) {
				e.printStackTrace();
				result = new ActionMessage(-1, context.getText(R.string.error_network_connection_fail).toString());
			} catch (ApiException e) {
				e.printStackTrace();
				result = new ActionMessage(-1, context.getText(R.string.error_server_return_data_fail).toString());
			}

			return result;
		}

		@Override
		protected ActionMessage doInBackground(Void... params) {
			return shareArticle(params);
		}

		@Override
		protected void onPostExecute(ActionMessage result) {
			handleResult(result);
		}

		/**
		 * Called from onPostExecute, so it runs on the main thread.
		 */
		protected void handleResult(ActionMessage result) {
			super.onPostExecute(result);

			if (result != null) {
				result.getCode();
			}
		}
	}
}
