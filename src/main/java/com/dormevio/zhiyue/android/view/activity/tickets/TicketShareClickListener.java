/*
 * Click handler that opens the share dialog for the current ticket. It builds the share item from
 * the activity and the list of share channels from the device. When no share item is available it
 * shows a toast instead.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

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
class TicketShareClickListener implements View.OnClickListener {
	TicketShareClickListener(TicketDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }
final TicketDetailsActivity detailsActivity;

	@Override
	public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		// A null item means there is nothing to share, so the dialog is skipped.
		final CommunityItem item = detailsActivity.getShareItem();
		if (item != null) {
			final ShareTargetList tlist = new ShareTargetList(
					detailsActivity.getActivity());
			List<ShareChannel> r = tlist.getShareTargets();

			// The channels come from a fresh ShareTargetList on every tap, so the dialog reflects
			// the targets available at that moment.
			ShareDialogHelper.show(
					detailsActivity.app,
					detailsActivity.getActivity(),
					detailsActivity.getActivity().getLayoutInflater(),
					r,
					item,
					4,
					null,
					null,
					1,
					false,
					"",
					detailsActivity.ticket.getSocialShare() != null ? detailsActivity.ticket
							.getSocialShare().getWeiboDesc() : "");
		} else {
			// The toast says that share information could not be obtained.
			ToastUtils.showToast(detailsActivity.getActivity(), "未获取到分享信息");
		}
        NBSActionInstrumentation.onClickEventExit();
	}
}
