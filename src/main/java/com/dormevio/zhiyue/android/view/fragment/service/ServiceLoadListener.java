/*
 * Loads provider pages for the adapter: the first page goes to loadProviders with a
 * LoadResultHandler, and later pages go to loadMoreProviders with a ProviderMetaLoadCallback. Each
 * call reads the location, sort order, direction, categories and filter from the fragment at that
 * moment, so changes to those fields apply to the next load.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.ProviderService;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

class ServiceLoadListener implements BaseListAdapter.LoadMoreListener {
    final ServiceAroundFragment fragment;

    ServiceLoadListener(ServiceAroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadFirstPage(boolean clear) {
        ProviderService providerService = new ProviderService(ZhiyueApplication.getInstance());
        // Categories go out as one comma-joined string, e.g. ids 3 and 7 become "3,7", or as an
        // empty string when there are none.
        providerService.loadProviders(fragment.location_latitude, fragment.location_longitude, true, fragment.sort_order, fragment.desc, fragment.categoryIds != null && fragment.categoryIds.size() != 0 ? fragment.joinIds(fragment.categoryIds) : "", fragment.filterId, new LoadResultHandler(this));
    }

    @Override
    public void onLoadMore(List<Object> data) {
        new ProviderService(ZhiyueApplication.getInstance()).loadMoreProviders(fragment.location_latitude, fragment.location_longitude, fragment.sort_order, fragment.desc, (fragment.categoryIds == null) || (fragment.categoryIds.size() == 0) ? "" : fragment.joinIds(fragment.categoryIds), fragment.filterId, new ProviderMetaLoadCallback(this));
    }
}
