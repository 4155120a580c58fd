/*
 * Used by ShareHelper.share when the data is missing: once ShareAppTask delivers it, this stores
 * it on the helper and shows the share dialog; a null load shows a failure toast instead.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.SocialShare;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.ShareAppTask;

class SocialShareThenShare implements ShareAppTask.ShareSheetListener {
    final ShareHelper owner;

    SocialShareThenShare(ShareHelper shareHelper) {
        this.owner = shareHelper;
    }

    @Override
    public void onSocialShareLoaded(SocialShare shareSheetMeta) {
        if (shareSheetMeta != null) {
            owner.socialShare = shareSheetMeta;
            // socialShare must be assigned before this call, because doShare reads it without a
            // null check.
            owner.doShare();
        } else {
            ToastUtils.showToast(owner.activity, "分享失败,无法获取分享数据");
        }
    }
}
