/*
 * Sends an agree request for the self entry of the rankData given at construction, using the
 * activity's agreeKey and type. The result goes to MasterRankAgreeCallback together with the
 * tapped view and the entry's current agreed state.
 */
package com.dormevio.zhiyue.android.view.activity.vip.master;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.user.master.MasterRankData;
import com.dormevio.zhiyue.android.model.meta.user.master.MasterRankUserBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The heart on the user's own header entry: agrees (or takes the agree back) like the heart of a
 * row.
 */
@NBSInstrumented
class MasterRankLoveClickListener implements View.OnClickListener {

    final MasterRankActivity activity;
    final MasterRankData rankData;

    MasterRankLoveClickListener(MasterRankActivity activity, MasterRankData rankData) {
        this.activity = activity;
        this.rankData = rankData;
    }

    @Override
    public void onClick(View v) {
        // The instrumentation enter and exit calls bracket the body on every path.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        MasterRankUserBean self = rankData.getSelf();
        // Without a self entry the tap does nothing.
        if (self != null) {
            // Disabled until the callback answers, so a second tap cannot send another toggle
            // based on the same old agreed state.
            v.setClickable(false);
            activity.zhiyueModel.talentAgree(activity, self.getUserId(), activity.agreeKey, activity.type,
                    new MasterRankAgreeCallback(activity, v, self, self.getAgreed()));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
