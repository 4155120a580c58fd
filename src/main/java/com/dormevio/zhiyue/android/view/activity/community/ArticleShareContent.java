/*
 * Each constructor passes share type 0 and a null article item id to CommunityItem. The first then
 * sets the share source and the simple-share flag. The second also sets the app name, detail and
 * extra.
 */
package com.dormevio.zhiyue.android.view.activity.community;

import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;

import java.util.List;

/**
 * An article shared as a link (share type 0).
 */
public class ArticleShareContent extends CommunityItem {

    public static final int SHARE_TYPE = 0;

    public ArticleShareContent(String title, String articleId, String shareText, int imageIndex, String shareUrl,
                               List<ImageInfo> imageInfos, String shareSource, boolean simpleShare) {
        // The app name stays null here. Share source and simple-share are fields of CommunityItem
        // that the super constructor does not take, so they are set afterwards.
        super(SHARE_TYPE, title, articleId, null, shareText, imageIndex, shareUrl, imageInfos, null);
        this.shareSource = shareSource;
        this.simpleShare = simpleShare;
    }

    public ArticleShareContent(String title, String articleId, String shareText, int imageIndex, String shareUrl,
                               List<ImageInfo> imageInfos, String appName, String detail, String extra) {
        // This variant leaves shareSource null and simpleShare false, its Java default, and fills
        // detail and the share extra instead.
        super(SHARE_TYPE, title, articleId, null, shareText, imageIndex, shareUrl, imageInfos, appName);
        this.detail = detail;
        this.shareExtra = extra;
    }
}
