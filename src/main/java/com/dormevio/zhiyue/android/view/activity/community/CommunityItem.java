package com.dormevio.zhiyue.android.view.activity.community;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One thing to share (an article, a user, a topic, the app): its texts, link, images and the
 * share type that ShareAction reports to the server (-1 or 98: the app itself, 99: a user).
 */
public class CommunityItem implements Serializable {

    /**
     * The image sent with a share: its url, and a local file when one is at hand.
     */
    public static class ShareImage {
        public String url;
        public String localPath;

        public ShareImage(String url, String localPath) {
            this.url = url;
            this.localPath = localPath;
        }
    }

    String title;
    String articleId;
    String articleItemId;
    String shareText;
    int imageIndex;
    String shareUrl;
    List<ImageInfo> imageInfos;
    String appName;
    String shareSource;
    String detail;
    String shareExtra;
    String entry;
    String areaId;
    String imageUrl;
    String thumbUrl;
    String actionTarget;
    boolean simpleShare;
    int shareType;
    transient Bitmap shareBitmap;

    public CommunityItem(int shareType, String title, String articleId, String articleItemId, String shareText,
                         int imageIndex, String shareUrl, List<ImageInfo> imageInfos, String appName) {
        this.shareType = shareType;
        this.title = title;
        this.articleId = articleId;
        this.articleItemId = articleItemId;
        this.shareText = shareText;
        this.imageIndex = imageIndex;
        this.shareUrl = shareUrl;
        this.imageInfos = imageInfos;
        this.appName = appName;
    }

    /**
     * The image list of a share from its image id; null when there is none.
     */
    public static List<ImageInfo> parseImageInfos(String imageId) {
        if (StringUtils.isBlank(imageId)) {
            return null;
        }
        List<ImageInfo> list = new ArrayList<>();
        list.add(new ImageInfo(imageId, 0, 0));
        return list;
    }

    /**
     * The extra sent with a plain text-and-image share.
     */
    public static String getDefaultExtra() {
        return "";
    }

    /**
     * The image to send: the image url that the screen set; null when it set none.
     */
    public ShareImage getShareImage(DisplayMetrics displayMetrics) {
        if (StringUtils.isBlank(imageUrl)) {
            return null;
        }
        return new ShareImage(imageUrl, null);
    }

    public int getShareType() {
        return shareType;
    }

    public String getTitle() {
        return title;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getArticleItemId() {
        return articleItemId;
    }

    public String getShareText() {
        return shareText;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public List<ImageInfo> getImageInfos() {
        return imageInfos;
    }

    public String getAppName() {
        return appName;
    }

    public String getShareSource() {
        return shareSource;
    }

    public String getDetail() {
        return detail;
    }

    public String getShareExtra() {
        return shareExtra;
    }

    public String getEntry() {
        return entry;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getActionTarget() {
        return actionTarget;
    }

    public void setActionTarget(String actionTarget) {
        this.actionTarget = actionTarget;
    }

    public boolean isSimpleShare() {
        return simpleShare;
    }

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }
}
