/*
 * Handles the web page's "share" call. It reads six positional parameters and builds either
 * community or article share content. It then opens the share dialog with the app's share targets.
 * It also attaches a listener to the model's share manager so that a completed share is reported
 * to the server. The content built here is kept so that later activity results from share targets
 * can be passed to the community share dialog handler; onActivityResult does nothing until doJsApi
 * has built content.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.transform.ArticleContentTransform;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.image.ImageTaskManager;
import com.dormevio.zhiyue.android.utils.share.ArticleList;
import com.dormevio.zhiyue.android.utils.share.ShareChannel;
import com.dormevio.zhiyue.android.utils.share.ShareTargetList;
import com.dormevio.zhiyue.android.view.activity.community.ArticleShareContent;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;
import com.dormevio.zhiyue.android.view.activity.community.CommunityShareContentWithImage;
import com.dormevio.zhiyue.android.view.activity.community.CommunityShareDialog;
import com.dormevio.zhiyue.android.view.widget.ShareDialogHelper;

import java.util.List;

public class ShareJsApi extends JsApi {

    /**
     * Version passed to the base JsApi along with the name "share".
     */
    static int jsApiVersion = 6;

    public ShareJsApi(Activity activity, ImageTaskManager requestHelper,
                      ZhiyueModel zhiyueModel, ArticleContentTransform articleTransform,
                      LayoutInflater layoutInflater, int shareStyle, int shareMode, int shareOption) {
        super("share", jsApiVersion);
        this.activity = activity;
        this.requestHelper = requestHelper;
        this.zhiyueModel = zhiyueModel;
        this.articleTransform = articleTransform;
        this.layoutInflater = layoutInflater;
        this.shareStyle = shareStyle;
        this.shareMode = shareMode;
        this.shareOption = shareOption;
    }

    /**
     * Parameters are positional, in this order: 0 type, 1 entity id, 2 title, 3 description, 4
     * url, 5 image id. The page must send them in this order.
     */
    public String getType() {
        return getApiParam(0);
    }

    public String getEntityId() {
        return getApiParam(1);
    }

    public String getTitle() {
        return getApiParam(2);
    }

    public String getDescription() {
        return getApiParam(3);
    }

    public String getUrl() {
        return getApiParam(4);
    }

    public String getImageId() {
        return getApiParam(5);
    }

    Activity activity;
    ShareTargetList shareMenuHelper;
    ArticleList shareSNSManager;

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
        // The share text is the description followed by the URL in corner brackets. For example,
        // description "Hi" and url "u" give "Hi【u】".
        String shareTitle = description
                + "【" + url + "】";

        String entityId = getEntityId();
        String imageKey = getImageId();
        String imageUrl;
        // A value containing an http or https scheme is used as the image URL directly. Anything
        // else is treated as a key and resolved through the article transform.
        if (imageKey.contains("http://") || imageKey.contains("https://"))
            imageUrl = imageKey;
        else
            imageUrl = articleTransform.getImageUrl(imageKey, null);
        List<ImageInfo> imageInfos = null;
        // imageInfos stays null when the image key is empty; otherwise it is parsed from the same
        // key string used for the URL.
        if (StringUtils.hasContent(imageKey))
            imageInfos = CommunityItem.parseImageInfos(imageKey);
        // Reset on every call so that an unrecognized type cannot reuse the content from an
        // earlier call.
        shareContent = null;
        String type = getType();
        // Type "1" builds community content with an image and "0" builds article content. Any
        // other type leaves shareContent null, so no dialog opens.
        if (StringUtils.equals("1", type)) {
            shareContent = new CommunityShareContentWithImage(title, entityId, shareTitle, 0, url, imageInfos, ((ZhiyueApplication) activity.getApplication()).getAppName(), description, shareTitle);
        } else if (StringUtils.equals("0", type)) {
            shareContent = new ArticleShareContent(title, entityId, shareTitle, 0, url, imageInfos, ((ZhiyueApplication) activity.getApplication()).getAppName(), description, shareTitle);
        }
        shareSNSManager = zhiyueModel.getShareSNSManager();
        // The listener is attached whenever the manager exists, even if no dialog is shown
        // afterwards. It captures this call's image key and type for the server report.
        if (shareSNSManager != null)
            shareSNSManager.setListener(new ShareSNSListener(this, imageKey, type));

        if (shareContent != null) {
            shareContent.setImageUrl(imageUrl);
            // The target list is built once, on first use, and kept for later calls.
            if (shareMenuHelper == null) {
                shareMenuHelper = new ShareTargetList(activity);
            }
            List<ShareChannel> shareTargets = shareMenuHelper.getShareTargets();
            ShareDialogHelper.show(ZhiyueApplication.getInstance(), activity, layoutInflater, shareTargets,
                    shareContent, 0, null, null, shareStyle, false, null, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only after doJsApi has built share content; before that they are
        // dropped.
        if (shareContent != null) {
            CommunityShareDialog.handleActivityResult(requestCode, resultCode, data, activity, shareContent, shareStyle, shareMode, shareOption);
        }
    }

    CommunityItem shareContent = null;
}
