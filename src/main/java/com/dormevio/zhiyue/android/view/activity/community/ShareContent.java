package com.dormevio.zhiyue.android.view.activity.community;

/**
 * The app itself shared (share type -1): text and one image id, no article.
 */
public class ShareContent extends CommunityItem {

    public static final int SHARE_TYPE = -1;

    public ShareContent(String title, String shareText, String imageId, String shareUrl, String articleId,
                        String articleItemId, String appName) {
        super(SHARE_TYPE, title, articleId, articleItemId, shareText, 0, shareUrl, parseImageInfos(imageId), appName);
    }
}
