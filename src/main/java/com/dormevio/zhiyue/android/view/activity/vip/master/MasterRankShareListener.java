/*
 * Builds a share item from the rank screen's shareData and shows the share dialog. It follows the
 * same steps and arguments as MasterListShareListener, except that the data is read from
 * MasterRankActivity. A tap before shareData is set does nothing beyond the NBS click calls.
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

@NBSInstrumented
class MasterRankShareListener implements View.OnClickListener {
    final MasterRankActivity activity;

    MasterRankShareListener(MasterRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // shareData is not assigned inside MasterRankActivity. While it is null, the tap only
        // produces the NBS enter and exit calls.
        if (activity.shareData!=null) {
            // Same argument layout as the list-screen share. The
            // description fills two parameters, one before and one after the app name.
            CommunityItem share = new CommunityShareContentWithImage(
                    activity.shareData.getTitle(),
                    null,
                    activity.shareData.getDesc(),
                    0,
                    activity.shareData.getUrl(),
                    CommunityItem.parseImageInfos(activity.shareData.getImage()),
                    ZhiyueApplication.getInstance().getAppConfig().getAppName(),
                    activity.shareData.getDesc(),
                    null);

            // The channels come from a ShareTargetList built on the activity and reach the dialog
            // unchanged.
            ShareTargetList shareTargetList = new ShareTargetList(activity.getActivity());
            List<ShareChannel> shareTargets = shareTargetList.getShareTargets();
            // The application, the activity, its inflater, the channels and the item are passed,
            // with the same trailing 7 as on the list screen.
            ShareDialogHelper.show(ZhiyueApplication.getInstance(),
                    activity.getActivity(), activity.getLayoutInflater(), shareTargets, share,
                    7);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
