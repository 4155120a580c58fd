package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;

/**
 * 我的钱包：充值、交易明细、红包和推广余额的入口
 */
public class MyWalletActivity extends ZhiyueSlideActivity {

    private static final int REQUEST_RECHARGE = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        initSlidingMenu();
        ((TextView) findViewById(R.id.header_title)).setText("我的钱包");
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.amw_tv_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRemainingRechargeActivity.start(MyWalletActivity.this, REQUEST_RECHARGE);
            }
        });
        findViewById(R.id.amw_tv_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DealDetailActivity.start(MyWalletActivity.this);
            }
        });
        findViewById(R.id.amw_tv_red_packet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRedPacketActivity.start(MyWalletActivity.this);
            }
        });
        findViewById(R.id.amw_tv_promotion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BalanceOfPromotionActivity.start(MyWalletActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECHARGE && resultCode == Activity.RESULT_OK) {
            notice(R.string.action_success);
        }
    }
}
