/*
 * Implements the "cmtDialog" JS API. It reads a type and optional limits from the page and opens
 * the native comment input screen with request code 434. When that screen returns, it sends the
 * text, plus any uploaded image or video ids, back to the page as JSON. Images go through
 * ImageUploadTask with CmtDialogCallback. Each video gets its own DraftUploader with a
 * CmtDialogVideoUploadCallback, and these callbacks share the progressDialog, uploadedVideoIds and
 * webView fields. Each result uploads only one kind of media, and images take priority over
 * videos.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.CmtDialogResultBean;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.service.draft.DraftUploader;
import com.dormevio.zhiyue.android.view.input.CommentNativeInputActivity;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

@NBSInstrumented
public class CmtDialogJsApi extends JsApi {

	static int apiVersion = 1;

	static String jsApiName = "cmtDialog";

	Activity activity;
	WebView webView;
	ZhiyueModel zhiyueModel;
	Dialog progressDialog;
	String TAG = "CmtDialogJsApi";

	/**
	 * Filled by CmtDialogVideoUploadCallback with "tip|draftId" entries; its size is compared with
	 * the batch total.
	 */
	List<String> uploadedVideoIds;

	int flag = 0;

	public CmtDialogJsApi(Activity activity, WebView webView) {
		super(jsApiName, apiVersion);
		this.activity = activity;
		this.webView = webView;
		zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
	}

	public String getType() {
		return getApiParamPath(0);
	}

	@Override
	public void doJsApi() {
		HashMap<String, String> otherParams = getOtherApiParams();
		String callbackFun;
		String maxVideo = "";
		String maxImage = "";
		// A missing param map or WebView ends the call before any screen opens; a blank maxVideo
		// or maxImage stays empty and takes the defaults below.
		if (otherParams != null && webView != null) {
			callbackFun = otherParams.get("callback");

			if (!TextUtils.isEmpty(otherParams.get("maxVideo"))) {
				maxVideo = otherParams.get("maxVideo");
			}
			if (!TextUtils.isEmpty(otherParams.get("maxImage"))) {
				maxImage = otherParams.get("maxImage");
			}
		} else {
			return;
		}
		boolean isCanText = false, isCanImage = false, isCanVideo = false;

		// Type 0 allows text only, 1 leaves all three off, 2 allows image and video, and 3 allows
		// image only. A missing, non-digit or larger type falls back to image only. For example,
		// "2" sets isCanVideo and isCanImage and leaves text off.
		boolean isNumeric = !TextUtils.isEmpty(getType()) && isNumeric(getType());
		if (isNumeric && Integer.parseInt(getType()) <= 3) {
			switch (Integer.parseInt(getType())) {
			case 0:
				isCanText = true;
				break;
			case 1:
				break;
			case 2:
				isCanVideo = true;
				isCanImage = true;
				break;
			case 3:
				isCanImage = true;
				break;
			}
		} else {
			isCanImage = true;
		}

		// The defaults are 1 video and 9 images, replaced only by a digit-only limit above zero:
		// maxImage "0" or "abc" keeps 9, while "4" gives 4.
		int maxVideoCount = 1;
		int maxImageCount = 9;
		if (!TextUtils.isEmpty(maxVideo) && isNumeric(maxVideo) && Integer.parseInt(maxVideo) > 0) {
			maxVideoCount = Integer.parseInt(maxVideo);
		}
		if (!TextUtils.isEmpty(maxImage) && isNumeric(maxImage) && Integer.parseInt(maxImage) > 0) {
			maxImageCount = Integer.parseInt(maxImage);
		}

		// Request code 434 must match the case in onActivityResult, or the returned data is never
		// handled.
		CommentNativeInputActivity.start(activity, 434, true, isCanImage, isCanVideo,
				isCanText, maxVideoCount, maxImageCount);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		switch (requestCode) {
		case 434:
			// Only RESULT_OK continues, so a cancelled input screen sends nothing to the page.
			if (requestCode != 434 || resultCode != Activity.RESULT_OK) {
				return;
			}
			String text = data.getStringExtra("text");
			Gson gson = new Gson();
			CmtDialogResultBean resultBean = new CmtDialogResultBean();
			resultBean.setText(text);
			String content = "";
			// The input screen returns its drafts as the serializable extras "myImageList" and
			// "myVideoList"; both casts are unchecked.
			List<ImageDraftImpl> myImageList = (List<ImageDraftImpl>) data
					.getSerializableExtra("myImageList");
			List<ImageDraftImpl> myVideoList = (List<ImageDraftImpl>) data
					.getSerializableExtra("myVideoList");
			// When images are present, videos in the same result are not uploaded. When there is
			// neither, a bean holding only the text is sent straight away.
			if (myImageList != null && myImageList.size() > 0) {
				uploadImages(myImageList, gson, resultBean);
			} else {
				if (myVideoList != null && myVideoList.size() > 0) {
					uploadVideos(myVideoList, gson, resultBean);
				} else {
					if (gson instanceof Gson) {
						content = NBSGsonInstrumentation.toJson(gson, resultBean);
					} else {
						content = gson.toJson(resultBean);
					}

					callBackToJs(webView, content);
				}
			}

			break;
		}
	}

	private void uploadImages(final List<ImageDraftImpl> images,
							  final Gson gson, final CmtDialogResultBean resultBean) {
		// The callback shows the loading dialog when the task begins and sends the JSON when it
		// finishes.
		new ImageUploadTask(this, images)
				.setCallback(new CmtDialogCallback(this, resultBean, gson))
				.execute();
	}

	/**
	 * 上传视频
	 * 
	 * @param videos
	 * @param gson
	 * @param resultBean
	 */
	private void uploadVideos(final List<ImageDraftImpl> videos,
			final Gson gson, final CmtDialogResultBean resultBean) {
		// A fresh list per batch, so CmtDialogVideoUploadCallback counts only this batch against its
		// total.
		uploadedVideoIds = null;
		uploadedVideoIds = new ArrayList<String>();
		flag = 0;
		if (videos == null || videos.size() == 0) {
			return;
		}

		// The dialog is shared with the upload callbacks, which dismiss it. It cannot be closed by
		// an outside touch or by back.
		if (progressDialog == null) {
			progressDialog = AlertDialogBuilder.createLoadingDialog(activity);
		}
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		progressDialog.show();
		// Each video gets its own uploader and callback, each given the batch size. The page is
		// called back only when the number of successes equals that size; with 3 videos, that
		// happens on the third success.
		for (int i = 0; i < videos.size(); i++) {
			final int total = videos.size();
			new DraftUploader(activity, videos.get(i), new CmtDialogVideoUploadCallback(
					this, total, resultBean, gson)).upload();
		}
	}



	/**
	 * Matches digit-only strings, including the empty string, so callers check for emptiness
	 * first; signs, spaces and decimal points fail.
	 */
	public static boolean isNumeric(String string) {
		return Pattern.compile("[0-9]*").matcher(string).matches();
	}

}
