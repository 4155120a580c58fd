package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.SimpleBorwser;

import java.util.Map;

/**
 * A promotion entry: its key is the title and its value the page it opens.
 */
class ItemClickListener implements View.OnClickListener {

    final BalanceOfPromotionActivity.PromotionAdapter adapter;
    final Map<String, String> item;
    final String key;

    ItemClickListener(BalanceOfPromotionActivity.PromotionAdapter adapter, Map<String, String> item, String key) {
        this.adapter = adapter;
        this.item = item;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        SimpleBorwser.openUrl(v.getContext(), key, item.get(key));
    }
}
