/*
 * Row binder given to the provider list adapter: each row is first bound by the base feed holder,
 * then filled in by ServiceAroundFragment.bindProviderItem with the same row position.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderMeta;
import com.dormevio.zhiyue.android.view.commen.BaseFeedItemHolder;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

class ProviderItemBinder extends BaseFeedItemHolder {
    private final ServiceAroundFragment fragment;

    ProviderItemBinder(ServiceAroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindView(View root, Object data, ListItemSupport.ItemPosition item) {
        bindItem(root, (ProviderMeta) data, item);
    }

    public void bindItem(View root, ProviderMeta meta, ListItemSupport.ItemPosition item) {
        super.bindView(root, meta); // 调用基类绑定
        fragment.bindProviderItem(root, meta, item); // 由 fragment 绑定条目内容
    }
}
