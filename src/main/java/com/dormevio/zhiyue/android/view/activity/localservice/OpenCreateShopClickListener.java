package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;

/**
 * Opens a new shop; the list reloads when it was saved (request 10974).
 */
class OpenCreateShopClickListener implements View.OnClickListener {

    final SelectShopListActivity.SelectShopListAdapter adapter;

    OpenCreateShopClickListener(SelectShopListActivity.SelectShopListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        CreateShopActivity.start(adapter.activity, 10974);
    }
}
