/*
 * Popup for one ticket that either sells it or shows its verification code and queries whether the
 * shop has checked it. The ticket arrives serialized in the intent and is loaded again before
 * display. setData then picks the buy panel or the code panel. Showing a code starts
 * TicketSellQueryTask, and scheduleTicketQuery posts a later query every 3000 ms through the
 * shared Handler. queryTicketSell stops when the code is blank, already verified, or the screen is
 * finishing. setResult(RESULT_OK) tells the caller when the ticket was bought or checked.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.task.EventReporter;

/**
 * 优惠券弹出页：购买（type 2），或出示已买券的验券码并等待商家验券
 */
public class TicketPopupDetailsActivity extends ZhiyueActivity {

    /**
     * Intent keys shared by startWithType and onCreateContent.
     */
    private static final String EXTRA_TICKET = "ticket";
    private static final String EXTRA_TYPE = "type";
    /** Type 2 opens the buy panel; the others show the bought ticket's code. */
    static final int TYPE_BUY = 2;
    /**
     * Delay in milliseconds between verification queries.
     */
    private static final long QUERY_INTERVAL = 3000;

    ZhiyueModel zhiyueModel;
    VoTicket ticket;
    long ticketId;
    String sellId;
    int type;
    int pendingCount;
    boolean bought;
    /**
     * Set to true once the shop has verified the code, after which queryTicketSell returns at
     * once.
     */
    boolean successState;
    /**
     * Shared by every delayed query, so onDestroy can drop all of them in one call.
     */
    final Handler handler = new Handler();
    TicketBuyController buyController;

    View loadingView;
    View progressView;
    TextView buyButton;
    TextView confirmButton;
    TextView verifyCodeLabel;
    TextView verifyCodeText;
    ImageView resultImage;
    TextView resultText;
    View buyPanel;
    View boughtPanel;
    View payPanel;
    View codePanel;
    View verifyCodePanel;
    View successPanel;

    public static void startWithType(Activity activity, VoTicket ticket, int type) {
        Intent intent = new Intent(activity, TicketPopupDetailsActivity.class);
        // The ticket is stored as a Serializable and read back with getSerializableExtra.
        intent.putExtra(EXTRA_TICKET, ticket);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_ticket_popup_details);
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        ticket = (VoTicket) getIntent().getSerializableExtra(EXTRA_TICKET);
        // A missing type reads as 0, which is not TYPE_BUY, so the code view is shown.
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        buyController = new TicketBuyController(this);
        loadingView = findViewById(R.id.atpd_loading);
        progressView = findViewById(R.id.atpd_progress);
        buyButton = (TextView) findViewById(R.id.atpd_btn_buy);
        confirmButton = (TextView) findViewById(R.id.atpd_btn_confirm);
        verifyCodeLabel = (TextView) findViewById(R.id.atpd_tv_code_label);
        verifyCodeText = (TextView) findViewById(R.id.atpd_tv_code);
        resultImage = (ImageView) findViewById(R.id.atpd_iv_result);
        resultText = (TextView) findViewById(R.id.atpd_tv_result);
        buyPanel = findViewById(R.id.atpd_ll_buy);
        boughtPanel = findViewById(R.id.atpd_ll_bought);
        payPanel = findViewById(R.id.atpd_ll_pay);
        codePanel = findViewById(R.id.atpd_ll_code);
        verifyCodePanel = findViewById(R.id.atpd_ll_verify_code);
        successPanel = findViewById(R.id.atpd_ll_success);
        findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled and a spinner shown until TicketPopupDetailsBuyCallback
                // reports the end; on failure the callback turns the button back on.
                buyButton.setEnabled(false);
                progressView.setVisibility(View.VISIBLE);
                buyController.buyTicket(ticket.getTicketId(), ticket, "", new TicketPopupDetailsBuyCallback(TicketPopupDetailsActivity.this));
                reportBuyEvent(EventReporter.ActionSource.CLICK);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled so a second tap cannot start another confirm task.
                // TicketConfirmCallback receives the answer.
                confirmButton.setEnabled(false);
                loadingView.setVisibility(View.VISIBLE);
                new TicketConfirmTask(TicketPopupDetailsActivity.this)
                        .setCallback(new TicketConfirmCallback(TicketPopupDetailsActivity.this)).execute();
            }
        });
        // Listeners are already set at this point, but when the intent held no ticket, finish and
        // return keep any load from starting.
        if (ticket == null) {
            finish();
            return;
        }
        ticketId = ticket.getTicketId();
        // Kept as the code to show in case the reloaded ticket has no sell id.
        sellId = ticket.getSellId();
        // The list's copy may be stale: the ticket is loaded again before it is shown.
        loadingView.setVisibility(View.VISIBLE);
        // TicketPopupDetailsLoadCallback receives the fresh ticket.
        new TicketLoadTask(this).setCallback(new TicketPopupDetailsLoadCallback(this)).execute();
    }

    final void setData() {
        ((TextView) findViewById(R.id.atpd_tv_title)).setText(ticket.getTitle());
        ((TextView) findViewById(R.id.atpd_tv_price)).setText(StringUtils.formatFloat2(ticket.getPrice()) + "元");
        TextView shopView = (TextView) findViewById(R.id.atpd_tv_shop);
        shopView.setText(ticket.getShopName());
        shopView.setOnClickListener(new TicketPopupDetailsPhoneClickListener(this));
        findViewById(R.id.atpd_tv_address).setOnClickListener(new TicketRoadmapClickListener(this, ticket.getTelephone(), ticket.getLbs()));
        ((TextView) findViewById(R.id.atpd_tv_address)).setText(ticket.getAddress());
        // The buy view appears only for type 2 on a ticket not yet bought. For example, type 2
        // with buy status 1 goes to the code view, as does any other type.
        if (type == TYPE_BUY && ticket.getBuyStatus() != 1) {
            buyPanel.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.VISIBLE);
            // A sold-out status (2) or a canBuy value other than 1 leaves the button disabled.
            buyButton.setEnabled(ticket.getBuyStatus() != 2 && ticket.getCanBuy() == 1);
            verifyCodePanel.setVisibility(View.GONE);
            boughtPanel.setVisibility(View.GONE);
        } else {
            // A blank sell id from the reload keeps the one taken from the intent's ticket.
            if (StringUtils.isNotBlank(ticket.getSellId())) {
                sellId = ticket.getSellId();
            }
            buyPanel.setVisibility(View.GONE);
            buyButton.setVisibility(View.GONE);
            verifyCodePanel.setVisibility(View.VISIBLE);
            boughtPanel.setVisibility(View.VISIBLE);
            verifyCodeLabel.setVisibility(View.VISIBLE);
            showVerifyCode(sellId);
        }
    }

    /**
     * Shows the code the shop checks and waits for the check.
     */
    final void showVerifyCode(String code) {
        verifyCodeText.setText(code);
        // Showing a code starts its first status query right away.
        queryTicketSell(code);
    }

    final void queryTicketSell(String code) {
        // Returns without querying when there is no code, the code is already verified, or the
        // screen is closing.
        if (StringUtils.isBlank(code) || successState || isFinishing()) {
            return;
        }
        new TicketSellQueryTask(this, code).setCallback(new TicketSellQueryCallback(this, code)).execute();
    }

    final void scheduleTicketQuery(String code) {
        // Each call posts one new runnable and drops none of the earlier ones, so two calls queue
        // two queries.
        handler.postDelayed(new TicketReloadRunnable(this, code), QUERY_INTERVAL);
    }

    final void setSuccessState(boolean success) {
        // Stored before the panel changes, so queries already queued stop at the guard in
        // queryTicketSell.
        successState = success;
        if (success) {
            successPanel.setVisibility(View.VISIBLE);
            // RESULT_OK tells the opening activity that the ticket state changed.
            setResult(RESULT_OK);
        }
    }

    final void setBought(boolean bought) {
        this.bought = bought;
        if (bought) {
            setResult(RESULT_OK);
        }
    }

    final void reportBuyEvent(String source) {
        // The popup type is sent as the source code next to the ticket id.
        new EventReporter().logView(EventReporter.ActionPage.TICKET, EventReporter.ActionTarget.VIEW_TICKET,
                String.valueOf(ticketId), source, String.valueOf(type), "", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Payment results return here and must reach the controller.
        buyController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending post and message, including queued verification
        // queries.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
