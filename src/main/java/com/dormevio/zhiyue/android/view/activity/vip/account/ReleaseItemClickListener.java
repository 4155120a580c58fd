package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.SimpleBorwser;

import java.util.Map;

/**
 * A way to place an advert: its key is the title and its value the page it opens.
 */
class ReleaseItemClickListener implements View.OnClickListener {

    final BalanceOfPromotionRelaseActivity.ReleaseAdapter adapter;
    final String key;
    final Map<String, String> item;

    ReleaseItemClickListener(BalanceOfPromotionRelaseActivity.ReleaseAdapter adapter, String key, Map<String, String> item) {
        this.adapter = adapter;
        this.key = key;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SimpleBorwser.openUrl(v.getContext(), key, item.get(key));
    }
}
