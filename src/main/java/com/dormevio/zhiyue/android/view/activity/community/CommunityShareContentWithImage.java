package com.dormevio.zhiyue.android.view.activity.community;

import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;

import java.util.List;

/**
 * An article shared with its image (share type 1).
 */
public class CommunityShareContentWithImage extends CommunityItem {

    public static final int SHARE_TYPE = 1;

    /**
     * tag is not kept; extra goes with the share to ShareActivity.
     */
    public CommunityShareContentWithImage(String tag, String title, String articleId, String articleItemId, String shareText,
                                          int imageIndex, String shareUrl, List<ImageInfo> imageInfos, String extra, String shareSource) {
        super(SHARE_TYPE, title, articleId, articleItemId, shareText, imageIndex, shareUrl, imageInfos, null);
        this.shareExtra = extra;
        this.shareSource = shareSource;
    }

    /**
     * A share without an item id (from a web page or a list screen): detail is added to the text
     * of the WeChat message.
     */
    public CommunityShareContentWithImage(String title, String articleId, String shareText, int imageIndex, String shareUrl,
                                          List<ImageInfo> imageInfos, String appName, String detail, String extra) {
        super(SHARE_TYPE, title, articleId, null, shareText, imageIndex, shareUrl, imageInfos, appName);
        this.detail = detail;
        this.shareExtra = extra;
    }
}
