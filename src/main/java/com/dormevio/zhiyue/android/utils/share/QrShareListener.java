/*
 * Once the share-sheet data arrives, opens the image viewer on the holder's qrCodeUrl and uses the
 * SocialShare description as the viewer's text. The ShareAction supplies only the context.
 */
package com.dormevio.zhiyue.android.utils.share;

import com.dormevio.zhiyue.android.api.model.meta.SocialShare;
import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.dormevio.zhiyue.android.view.task.ShareAppTask;

class QrShareListener implements ShareAppTask.ShareSheetListener {
    final ShareAction owner;
    final com.dormevio.zhiyue.android.view.activity.community.ArticleHolder activity;

    QrShareListener(ShareAction shareAction, final com.dormevio.zhiyue.android.view.activity.community.ArticleHolder holder) {
        owner = shareAction;
        activity = holder;
    }

    @Override
    public void onSocialShareLoaded(SocialShare socialShare) {
        // A null SocialShare shows nothing and reports no error.
        if (null != socialShare) {
            ImgViewerActivityFactory.startWithUrl(owner.context, activity.qrCodeUrl, "0", "应用二维码", socialShare.getDesc(), true);
        }
    }
}
