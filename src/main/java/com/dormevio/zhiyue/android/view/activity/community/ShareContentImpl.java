package com.dormevio.zhiyue.android.view.activity.community;

import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;

import java.util.List;

/**
 * A topic (subject) shared from its page (share type 13); articleId is the subject id.
 */
public class ShareContentImpl extends CommunityItem {

    public static final int SHARE_TYPE = 13;

    public ShareContentImpl(String title, String subjectId, String shareText, int imageIndex, String shareUrl,
                            List<ImageInfo> imageInfos, String appName) {
        super(SHARE_TYPE, title, subjectId, null, shareText, imageIndex, shareUrl, imageInfos, appName);
    }
}
