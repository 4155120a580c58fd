/*
 * Share button handler for the corporate header. It asks the header to build a share item. If one
 * is built, it shows the share dialog with the share targets listed for the activity. Otherwise it
 * shows a fixed toast.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.share.ShareChannel;
import com.dormevio.zhiyue.android.utils.share.ShareTargetList;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;
import com.dormevio.zhiyue.android.view.widget.ShareDialogHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class ShareClickListener implements View.OnClickListener {

    final CorporateHomeHeaderView owner;

    ShareClickListener(CorporateHomeHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        CommunityItem shareItem = owner.buildSocialShare();
        // The dialog is skipped only when buildSocialShare returns null.
        if (shareItem != null) {
            ShareTargetList shareTargetList = new ShareTargetList(owner.activity);
            List<ShareChannel> shareTargets = shareTargetList.getShareTargets();
            // The last argument is the social share's Weibo description, or an empty string when
            // the corporate has no social share. owner.corporate must be non-null at this point.
            ShareDialogHelper.show(owner.app, owner.activity, owner.activity.getLayoutInflater(), shareTargets, shareItem, 4, null, null, 1, false, "", owner.corporate.getSocialShare() != null ? owner.corporate.getSocialShare().getWeiboDesc() : "");
        } else {
            ToastUtils.showToast(owner.activity, "未获取到分享信息");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
