/*
 * Finishes a share activity result that arrived before ShareHelper had its SocialShare data.
 * ShareHelper creates it with the request code, result code and intent. When ShareAppTask delivers
 * data, it stores the data on the helper so later calls skip the fetch. It then passes the result
 * to CommunityShareDialog with the same content fields that handleShareResult uses. If the data
 * fails to load, a failure toast is shown and the result is dropped.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.Intent;

import com.dormevio.zhiyue.android.api.model.meta.SocialShare;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.community.ShareContent;
import com.dormevio.zhiyue.android.view.task.ShareAppTask;

class SocialShareResultHandler implements ShareAppTask.ShareSheetListener {
    final int requestCode;
    final int resultCode;
    final Intent data;
    final ShareHelper owner;

    SocialShareResultHandler(ShareHelper shareHelper, int requestCode, int resultCode, Intent data) {
        this.owner = shareHelper;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public void onSocialShareLoaded(SocialShare shareSheetMeta) {
        if (shareSheetMeta != null) {
            owner.socialShare = shareSheetMeta;
            ShareContent content = new ShareContent("", owner.socialShare.getDesc(), owner.socialShare.getImage(),
                    "", "", "", owner.app.getAppName());
            com.dormevio.zhiyue.android.view.activity.community.CommunityShareDialog.handleActivityResult(requestCode, resultCode, data, owner.activity, content,
                    owner.shareRequestCodeA, owner.shareRequestCodeB, owner.shareRequestCodeC);
        } else {
            ToastUtils.showToast(owner.activity, "分享失败,无法获取分享数据");
        }
    }
}
