/*
 * Reloads the activity's list from the first page whenever the adapter reports that a service
 * changed.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

class ServiceListItemClickListener implements ServiceListAdapter.OnServiceChangedListener {
    final HomePageServiceListActivity activity;

    ServiceListItemClickListener(HomePageServiceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceChanged() {
        activity.loadData(true);
    }
}
