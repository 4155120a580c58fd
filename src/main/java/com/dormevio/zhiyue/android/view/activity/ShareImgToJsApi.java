package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.transform.ArticleContentTransform;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.image.ImageTaskManager;
import com.dormevio.zhiyue.android.utils.share.ShareCallbacks;
import com.dormevio.zhiyue.android.utils.share.ArticleList;
import com.dormevio.zhiyue.android.utils.share.ShareUiListener;
import com.tencent.tauth.Tencent;

public class ShareImgToJsApi  extends  JsApi {

    static int apiCode = 2;


    Activity activity;

    ImageTaskManager fileStore;

    private ShareUiListener shareListener;

    ArticleList shareSNSManager;
    ZhiyueModel zhiyueModel;

    ArticleContentTransform articleTransform;

    WebView webView;

    public ShareImgToJsApi(Activity activity, WebView webview, ImageTaskManager fileStore, ZhiyueModel zhiyueModel, ArticleContentTransform articleTransform) {
        super("shareImageTo", apiCode);
        this.activity = activity;
        this.webView = webview;
        this.fileStore = fileStore;
        this.zhiyueModel = zhiyueModel;
        this.articleTransform = articleTransform;
    }

    public String getTarget() {
        return getApiParam(0);
    }

    public String getImageUrl() {
        return getApiParam(1);
    }

    @Override
    public void doJsApi() {
        try {
            Logger.debug("ShareImgToJsApi", "doJsApi");
            String imgeUrl = getImageUrl();
            if(!imgeUrl.contains("http://") && !imgeUrl.contains("https://")) {
                imgeUrl = articleTransform.getImageUrl(imgeUrl, null);
            }

            Logger.debug("ShareImgToJsApi", "imageUrl : " + imgeUrl);
            // If the url is still empty after the transform, nothing is shared and the page gets
            // no callback.
            if (StringUtils.hasContent(imgeUrl)) {
                // Listeners are set before sharing so every outcome can reach the page.
                // onActivityResult passes shareListener to Tencent, and ShareImgSNSListener is
                // registered on the model's share list (ArticleList).
                shareListener = new ShareQQListener(this, activity);

                shareSNSManager = zhiyueModel.getShareSNSManager();
                if (shareSNSManager != null) {
                    shareSNSManager.setListener(new ShareImgSNSListener(this));
                }

                ShareCallbacks shareCallbacks = new ShareCallbacks(activity, imgeUrl);
                shareCallbacks.setCallback(new ShareImgCallback(this));

                Logger.debug("ShareImgToJsApi", "onShareComplete  getParamTarget():" + getTarget());

                // "wx" and "wxpyq" both call shareToWeChat and differ only in the flag; "qq" and
                // "qzone" do the same with shareToQQ. A null target throws and is caught below
                // without any callback.
                switch (getTarget()) {
                    case "wx":

                        shareCallbacks.shareToWeChat(false);
                        break;
                    case "wxpyq":

                        shareCallbacks.shareToWeChat(true);
                        break;
                    case "qq":

                        shareCallbacks.shareToQQ(false);
                        break;
                    case "qzone":

                        shareCallbacks.shareToQQ(true);
                        break;
                    default:
                        callBackToJs(webView, "false");
                        break;
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ShareImgToJsApi", "doJsApi error ", e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // hand QQ share results back to the Tencent SDK listener
        Tencent.onActivityResultData(requestCode, resultCode, intent, shareListener);
        // shareListener is null until doJsApi reaches the share step. Request codes 10100 to 10107
        // with result code 10103, 10104 or 11103 are also passed to handleResultData.
        if (requestCode >= 10100 && requestCode <= 10107) {
            if ((resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
                Tencent.handleResultData(intent, shareListener);
            }
        }

    }
}
