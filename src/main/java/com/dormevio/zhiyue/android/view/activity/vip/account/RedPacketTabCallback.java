/*
 * Reacts to a tab change in MyRedPacketActivity by recording currentTab, which both page callbacks
 * check, and by showing that tab's cached list.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;

/**
 * Switches between the red packets received (tab 0) and sent (tab 1); a tab is loaded the first
 * time it opens.
 */
class RedPacketTabCallback implements NormalListTagView.OnTagChangeListener {

    final MyRedPacketActivity activity;

    RedPacketTabCallback(MyRedPacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagSelected(int tagStatus, String name) {
        activity.currentTab = tagStatus;
        if (tagStatus == 0) {
            activity.adapter.setData(activity.incomeItems);
            // The empty view is hidden on every switch, in both branches; only a load callback
            // shows it again.
            activity.emptyInView.setVisibility(View.GONE);
            // Loads only while the cache is empty, so a tab whose loads returned no items loads
            // again on every switch to it.
            if (activity.incomeItems.isEmpty()) {
                activity.loadIncome();
            }
        } else {
            activity.adapter.setData(activity.expenseItems);
            activity.emptyInView.setVisibility(View.GONE);
            if (activity.expenseItems.isEmpty()) {
                activity.loadExpense();
            }
        }
    }
}
