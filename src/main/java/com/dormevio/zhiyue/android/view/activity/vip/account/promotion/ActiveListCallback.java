/*
 * Handles the active-list page result for the red package list screen. It drops replies to
 * superseded requests, stores the items on the shared loader, toggles the header button and asks
 * the loader to rebuild the list.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.VoRedPackageItem;

import java.util.List;

class ActiveListCallback extends MyRedPackageListActivity.PageCallback {
    final MyRedPackageListActivity.RedPackageLoader holder;

    ActiveListCallback(MyRedPackageListActivity.RedPackageLoader holder, int clientRequestId) {
        // PageCallback is an inner class of MyRedPackageListActivity, so its constructor needs the
        // enclosing activity instance, which holder.activity supplies here.
        holder.activity.super(clientRequestId);
        this.holder = holder;
    }

    @Override
    public void onLoaded(List<VoRedPackageItem> list) {
        if (clientRequestId != holder.requestId) {
            return;
        }
        holder.activeItems = list;
        holder.loadedActiveId = holder.requestId;
        // 类型 1 为关注红包
        if (holder.activity.redPackageType == 1 && holder.activeItems != null && holder.activeItems.size() > 0) {
            holder.activity.findViewById(R.id.btn_header_right_0).setVisibility(View.GONE);
        }else{
            holder.activity.findViewById(R.id.btn_header_right_0).setVisibility(View.VISIBLE);
        }
        holder.refreshList();
    }
}
