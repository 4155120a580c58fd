/*
 * Opens the talent rule page in SimpleBorwser when the list screen's rule label is tapped. It uses
 * the ruleUrl that MasterHomeCallback stored on the activity.
 */
package com.dormevio.zhiyue.android.view.activity.vip.master;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.SimpleBorwser;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击规则
 */
@NBSInstrumented
class MasterListRuleListener implements View.OnClickListener {
    final MasterListActivity activity;

    MasterListRuleListener(MasterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        StringUtils.hasContent(activity.ruleUrl);
        // The page title is the talent_rule string. The URL is whatever ruleUrl holds at tap time,
        // which is null until the home response succeeds.
        SimpleBorwser.openUrl(activity, activity.getString(R.string.talent_rule), activity.ruleUrl);
        NBSActionInstrumentation.onClickEventExit();
    }
}
