/*
 * Shows the wallet screen, with the balance, the withdrawal account, an amount field and the
 * withdrawal records, plus buttons that open recharge, trade details, red packets and promotion
 * balance. onCreateContent wires the buttons, creates the OrderTasks that every request here goes
 * through, reads the first withdrawal account and fills the records. onResume re-reads the balance
 * each time the screen returns. A withdrawal sends the typed amount and the shown account, then
 * displays the returned balance and reloads the records.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.order.AccountInfoMeta;
import com.dormevio.zhiyue.android.model.meta.order.BankInfoMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderWithdrawMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderWithdrawMetas;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.task.OrderTasks;

import java.util.List;

/**
 * 我的钱包：余额、提现（账户、金额、提现记录），以及充值、交易明细、红包和推广余额的入口
 */
public class MyWalletActivity extends ZhiyueSlideActivity {

    /**
     * Request code for the recharge screen; onActivityResult matches it to report a successful
     * recharge.
     */
    private static final int REQUEST_RECHARGE = 1;

    OrderTasks orderTasks;
    TextView balanceText;
    TextView accountText;
    EditText amountInput;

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
        // Created before the account load and loadWithdrawList below, which both use it.
        orderTasks = new OrderTasks(ZhiyueApplication.getInstance().getZhiyueModel());
        balanceText = (TextView) findViewById(R.id.amw_tv_balance);
        accountText = (TextView) findViewById(R.id.amw_tv_account);
        amountInput = (EditText) findViewById(R.id.amw_et_amount);
        findViewById(R.id.amw_tv_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdraw();
            }
        });
        // Only the first account returned is shown. An empty or null list leaves the account text
        // as laid out, and an error is ignored.
        orderTasks.loadWithdrawAccount(new AsyncQueryTask.LoadCallback<List<BankInfoMeta>>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception error, List<BankInfoMeta> result, int count) {
                if (result != null && result.size() > 0) {
                    accountText.setText(result.get(0).getAccount());
                }
            }
        });
        loadWithdrawList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreateContent refreshes the balance whenever the screen
        // comes back, such as after the recharge or trade detail screen closes.
        orderTasks.loadAccountInfo(new AsyncQueryTask.LoadCallback<AccountInfoMeta>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception error, AccountInfoMeta result, int count) {
                if (result != null) {
                    balanceText.setText(result.getBalance());
                }
            }
        });
    }

    /**
     * Reads the amount and sends a withdrawal for the shown account. On success it shows the
     * returned balance, clears the field and reloads the records; on failure it only shows a
     * notice.
     */
    void withdraw() {
        // 金额为空或无法读出时交给提现任务，由它拒绝
        Float amount = null;
        // For example "12.5" becomes 12.5; any exception is swallowed by the empty catch.
        try {
            amount = Float.valueOf(amountInput.getText().toString());
        } catch (Exception e) {
        }
        // The account is read from the text view, so until the account load finishes it holds
        // whatever the layout shows.
        orderTasks.withdraw("", accountText.getText().toString(), amount, "", new AsyncQueryTask.LoadCallback<AccountInfoMeta>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception error, AccountInfoMeta result, int count) {
                // A null result counts as failure even when no error is given.
                if (error != null || result == null) {
                    notice(R.string.action_fail);
                    return;
                }
                notice(R.string.action_success);
                balanceText.setText(result.getBalance());
                amountInput.setText("");
                loadWithdrawList();
            }
        });
    }

    /**
     * Rebuilds the record rows from scratch on each call, so it can be rerun after a withdrawal.
     */
    void loadWithdrawList() {
        orderTasks.loadWithdrawList("", true, new AsyncQueryTask.LoadCallback<OrderWithdrawMetas>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception error, OrderWithdrawMetas result, int count) {
                LinearLayout records = (LinearLayout) findViewById(R.id.amw_ll_records);
                // Old rows are removed before the null check, so a failed load leaves the list
                // empty rather than stale.
                records.removeAllViews();
                if (result == null || result.getItems() == null) {
                    return;
                }
                for (OrderWithdrawMeta record : result.getItems()) {
                    TextView row = new TextView(MyWalletActivity.this);
                    // Each record becomes one plain TextView with the amount, two spaces, then the
                    // status.
                    row.setText(record.getAmount() + "  " + record.getStatus());
                    records.addView(row);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the recharge request is reported here; onResume, which
        // runs after this, refreshes the balance itself.
        if (requestCode == REQUEST_RECHARGE && resultCode == Activity.RESULT_OK) {
            notice(R.string.action_success);
        }
    }
}
