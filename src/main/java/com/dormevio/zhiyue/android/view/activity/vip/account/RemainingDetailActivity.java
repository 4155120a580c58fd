/*
 * Shows one trade entry that arrives as an intent extra. onCreateContent sets the layout, the
 * title and a back button that calls finish. It then fills five text views from the
 * DealDetailItemMeta extra, formatting the trade date with DateUtils.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.vip.account.meta.DealDetailItemMeta;

/**
 * 一条交易明细（DealDetailActivity 以 "account_red_history_item" 传入）
 */
public class RemainingDetailActivity extends ZhiyueSlideActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_remaining_detail);
        initSlidingMenu();
        ((TextView) findViewById(R.id.header_title)).setText("明细详情");
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        DealDetailItemMeta item = (DealDetailItemMeta) getIntent().getSerializableExtra("account_red_history_item");
        // With no extra, or one under a different key, the screen closes at once. The return stops
        // the text views from being filled from a null item.
        if (item == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.ard_tv_name)).setText(item.getTradeName());
        ((TextView) findViewById(R.id.ard_tv_amount)).setText(item.getAmount());
        ((TextView) findViewById(R.id.ard_tv_time)).setText(DateUtils.formatDateTime(item.getTradeDate()));
        ((TextView) findViewById(R.id.ard_tv_no)).setText(item.getTradeNo());
        ((TextView) findViewById(R.id.ard_tv_remark)).setText(item.getRemark());
    }
}
