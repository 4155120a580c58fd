package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

/**
 * "查看全部" of the shop window: opens the shop tab, as the shop row does.
 */
class LookAllClickListener implements View.OnClickListener {

    final PersonalHomePageHeaderView headerView;

    LookAllClickListener(PersonalHomePageHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        headerView.selectedIndex = 3;
        headerView.setSelectedIndex(3);
        if (headerView.callback != null) {
            headerView.callback.onTagSelected(3, "店铺");
        }
    }
}
