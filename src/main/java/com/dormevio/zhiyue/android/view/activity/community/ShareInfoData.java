package com.dormevio.zhiyue.android.view.activity.community;

import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;

import java.util.List;

/**
 * A user's (or a business's) home page shared (share type 99); articleId is the user id.
 */
public class ShareInfoData extends CommunityItem {

    public static final int SHARE_TYPE = 99;

    public ShareInfoData(String title, String userId, String shareText, int imageIndex, String shareUrl,
                         List<ImageInfo> imageInfos, String appName) {
        super(SHARE_TYPE, title, userId, null, shareText, imageIndex, shareUrl, imageInfos, appName);
    }
}
