/*
 * Handles the page's "shareTo" call, which shares straight to one named target instead of showing
 * a chooser. It reads seven positional parameters and builds community or article content by the
 * same rules as the plain share API. It logs every input, then dispatches a ShareAction according
 * to the target. The action's result goes back to the page through ShareToCallback. The built
 * content is kept so that later activity results can be handed to the community share dialog
 * handler.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.transform.ArticleContentTransform;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.image.ImageTaskManager;
import com.dormevio.zhiyue.android.utils.share.ShareAction;
import com.dormevio.zhiyue.android.view.activity.community.ArticleShareContent;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;
import com.dormevio.zhiyue.android.view.activity.community.CommunityShareContentWithImage;
import com.dormevio.zhiyue.android.view.activity.community.CommunityShareDialog;

import java.util.List;

public class ShareToJsApi extends JsApi {

    static int jsApiVersion = 6;

    public ShareToJsApi(Activity activity, WebView webView, ImageTaskManager requestHelper,
                        ZhiyueModel zhiyueModel, ArticleContentTransform articleTransform,
                        LayoutInflater layoutInflater, int shareStyle, int shareMode, int shareOption) {
        super("shareTo", jsApiVersion);
        this.activity = activity;
        this.webView = webView;
        this.requestHelper = requestHelper;
        this.zhiyueModel = zhiyueModel;
        this.articleTransform = articleTransform;
        this.layoutInflater = layoutInflater;
        this.shareStyle = shareStyle;
        this.shareMode = shareMode;
        this.shareOption = shareOption;
    }
    /**
     * Parameters are positional: 0 target, 1 type, 2 entity id, 3 title, 4 description, 5 url, 6
     * image id. Every field after the target sits one slot later than in ShareJsApi.
     */
    public String getTarget(){return getApiParam(0);}

    public String getType() {
        return getApiParam(1);
    }

    public String getEntityId() {
        return getApiParam(2);
    }

    public String getTitle() {
        return getApiParam(3);
    }

    public String getDescription() {
        return getApiParam(4);
    }

    public String getUrl() {
        return getApiParam(5);
    }

    public String getImageId() {
        return getApiParam(6);
    }

    WebView webView;
    Activity activity;

    ImageTaskManager requestHelper;

    ZhiyueModel zhiyueModel;
    ArticleContentTransform articleTransform;
    LayoutInflater layoutInflater;

    int shareStyle;
    int shareMode;
    int shareOption;

    @Override
    public void doJsApi() {
        String title = getTitle();
        String description = getDescription();
        String url = getUrl();
        // Same rule as the plain share API: description "Hi" with url "u" gives "Hi【u】".
        String shareTitle = description
                + "【" + url + "】";

        String entityId = getEntityId();
        String imageKey = getImageId();
        String type = getType();
        String imageUrl;
        // Values that contain an http or https scheme are used as given; other values are resolved
        // as image keys through articleTransform.
        if (imageKey.contains("http://") || imageKey.contains("https://"))
            imageUrl = imageKey;
        else
            imageUrl = articleTransform.getImageUrl(imageKey, null);

        Logger.info("ShareToJsApi", "target : " + getTarget());
        Logger.info("ShareToJsApi", "tilte : " + title);
        Logger.info("ShareToJsApi", "description : " + description);
        Logger.info("ShareToJsApi", "entityId : " + entityId);
        Logger.info("ShareToJsApi", "type : " + type);
        Logger.info("ShareToJsApi", "url : " + url);
        Logger.info("ShareToJsApi", "imageId : " + imageKey);
        Logger.info("ShareToJsApi", "imageUrl : " + imageUrl);

        List<ImageInfo> imageInfos = null;
        if (StringUtils.hasContent(imageKey))
            imageInfos = CommunityItem.parseImageInfos(imageKey);
        // Cleared on every call so that an unknown type cannot reuse the previous content.
        shareContent = null;

        // "1" builds community content with an image and "0" builds article content. Any other
        // type leaves the content null, so nothing is shared and the page gets no callback.
        if (StringUtils.equals("1", type)) {
            shareContent = new CommunityShareContentWithImage(title, entityId, shareTitle, 0, url, imageInfos, ((ZhiyueApplication) activity.getApplication()).getAppName(), description, shareTitle);
        } else if (StringUtils.equals("0", type)) {
            shareContent = new ArticleShareContent(title, entityId, shareTitle, 0, url, imageInfos, ((ZhiyueApplication) activity.getApplication()).getAppName(), description, shareTitle);
        }

        if (shareContent != null) {
            shareContent.setImageUrl(imageUrl);

            ShareAction action = new ShareAction(activity, ZhiyueApplication.getInstance(), shareContent, 0,
                    null, null, shareStyle,null);
            // The listener is set before dispatch so that the target's result can reach the page.
            action.setResultListener(new ShareToCallback(this));

            // "wx" and "wxpyq" both go to shareToWX and differ only in the flag passed. Any
            // unlisted target answers "false" to the page at once, without trying a share.
            switch (getTarget()) {
                case "wx":
                    action.shareToWX(false);
                    break;
                case "wxpyq":
                    action.shareToWX(true);
                    break;
                case "qq":
                    action.shareToQQ();
                    break;
                case "qzone":
                    action.shareToQzone();
                    break;
                case "sinawb":
                    action.shareToWeibo();
                    break;
                case "copy":
                    action.copyShareLink();
                    break;
                case "browser":
                    action.openShareInBrowser();
                    break;
                default:
                    callBackToJs(webView, "false");
                    break;
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only once doJsApi has built content.
        if (shareContent != null) {
            CommunityShareDialog.handleActivityResult(requestCode, resultCode, data, activity, shareContent, shareStyle, shareMode, shareOption);
        }
    }

    CommunityItem shareContent = null;
}
