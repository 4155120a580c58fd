/*
 * On a top menu tap, notifies the header's menu listener if one is set, then requests clearing of
 * messages for that menu type and marks the type as clicked. The clear and mark steps run even
 * when no listener is set.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.a;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.zhipin.HomeBvo.TopMenu;
import com.dormevio.zhiyue.android.view.badge.ClipStateHelper;

class MenuItemClickListener implements View.OnClickListener {
    final MenuAdapter adapter;
    final TopMenu menu;

    MenuItemClickListener(MenuAdapter adapter, TopMenu menu) {
        this.adapter = adapter;
        this.menu = menu;

    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onTopMenuClick(v, menu);
        }
        adapter.clearMessagesByType(menu.getType());
        ClipStateHelper.markClicked(adapter.context, menu.getType());
    }
}
