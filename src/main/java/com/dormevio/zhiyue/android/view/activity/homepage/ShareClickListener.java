/*
 * Shares the personal home page's user through the share dialog: the controller builds a share
 * item from its user, and when none can be built a toast reports that no share info was obtained.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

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
    final PersonalHomePageController owner;

    ShareClickListener(PersonalHomePageController personalHomePageController) {
        this.owner = personalHomePageController;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        CommunityItem shareItem = this.owner.buildShareData(this.owner.user);
        if (shareItem != null) {
            // Share targets are looked up again on each click from the controller's activity.
            List<ShareChannel> shareTargets = new ShareTargetList(this.owner.activity).getShareTargets();
            // The Weibo description falls back to an empty string when the user has no social
            // share data; the other fixed arguments are passed unchanged.
            ShareDialogHelper.show(this.owner.app, this.owner.activity, this.owner.activity.getLayoutInflater(), shareTargets, shareItem, 4, null, null, 1, false, "", this.owner.user.getSocialShare() != null ? this.owner.user.getSocialShare().getWeiboDesc() : "");
        } else {
            ToastUtils.showToast(this.owner.activity, "未获取到分享信息");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
