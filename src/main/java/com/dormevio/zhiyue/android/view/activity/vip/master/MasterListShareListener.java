/*
 * Builds a share item from the share data MasterHomeCallback stored on the list activity, then
 * shows the share dialog with the available channels. MasterListActivity attaches this listener
 * only when the page belongs to the signed-in user.
 */
package com.dormevio.zhiyue.android.view.activity.vip.master;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.share.ShareChannel;
import com.dormevio.zhiyue.android.utils.share.ShareTargetList;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;
import com.dormevio.zhiyue.android.view.activity.community.CommunityShareContentWithImage;
import com.dormevio.zhiyue.android.view.widget.ShareDialogHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * 点击分享
 */
@NBSInstrumented
class MasterListShareListener implements View.OnClickListener {
    final MasterListActivity activity;

    MasterListShareListener(MasterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Before a successful home response, share is null, so a tap only produces the NBS enter
        // and exit calls.
        if (activity.share!=null) {
            // Title, description, URL and image come from the response.
            // CommunityItem.parseImageInfos converts the image value. The description fills two
            // parameters, one before and one after the app name.
            CommunityItem share = new CommunityShareContentWithImage(
                    activity.share.getTitle(),
                    null,
                    activity.share.getDesc(),
                    0,
                    activity.share.getUrl(),
                    CommunityItem.parseImageInfos(activity.share.getImage()),
                    ZhiyueApplication.getInstance().getAppConfig().getAppName(),
                    activity.share.getDesc(),
                    null);

            // The channel list comes from a ShareTargetList built on the activity and goes to the
            // dialog unchanged.
            ShareTargetList shareTargetList = new ShareTargetList(activity.getActivity());
            List<ShareChannel> shareTargets = shareTargetList.getShareTargets();
            // MasterRankShareListener makes this same dialog call, including the trailing 7.
            ShareDialogHelper.show(ZhiyueApplication.getInstance(),
                    activity.getActivity(), activity.getLayoutInflater(), shareTargets, share,
                    7);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
