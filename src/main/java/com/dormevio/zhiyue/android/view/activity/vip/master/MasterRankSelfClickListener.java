package com.dormevio.zhiyue.android.view.activity.vip.master;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.user.master.MasterRankUserBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * A tap on the user's own header entry scrolls the list to the user's row, when the loaded pages
 * hold it.
 */
@NBSInstrumented
class MasterRankSelfClickListener implements View.OnClickListener {

    final MasterRankActivity activity;

    MasterRankSelfClickListener(MasterRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (activity.list != null && activity.self != null) {
            MasterRankUserBean bean = activity.findSelfBean(activity.self.getUserId());
            if (bean != null) {
                // The header view sits before the first row.
                activity.selfPosition = activity.list.indexOf(bean) + activity.rankAdapter.getHeadersCount();
                activity.recyclerView.scrollToPosition(activity.selfPosition);
            } else {
                activity.notice("暂未上榜");
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
