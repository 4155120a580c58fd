/*
 * Payment screen for one order. It first loads the pay amount through a PayController built
 * without pay info. Once the info arrives, it rebuilds the controller with that info and either
 * pays at once with a preset method or loads the list of methods as radio buttons. The pay button
 * stays disabled until methods are shown or a payment attempt ends. The result and progress
 * callbacks re-enable it, and a success closes the screen.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.article.PayController;
import com.dormevio.zhiyue.android.model.meta.app.AppPayItem;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;

import java.util.List;

/**
 * 选择支付方式并付款（支付宝 101、微信 102、余额 104，经 PayController）；付款成功才以 RESULT_OK 返回
 */
public class ServicePaymentPatternActivity extends ZhiyueActivity implements PayController.PayResultListener,
        PayController.PayProgressListener, PayController.PayInfoCallback, PayController.PayItemsListener {

    /**
     * Intent keys; EXTRA_TITLE is filled from the ticket's title when startForResult gets a
     * ticket.
     */
    protected static final String EXTRA_ORDER_ID = "orderId";
    protected static final String EXTRA_PRICE = "price";
    protected static final String EXTRA_TYPE = "type";
    protected static final String EXTRA_TITLE = "title";
    /**
     * startForResult does not set this key. When an intent does carry it, payment starts as soon
     * as the pay info loads, without showing the method list.
     */
    protected static final String EXTRA_METHOD = "method";
    private static final String EXTRA_TICKET = "ticket";
    private static final String EXTRA_SUBSIDY = "subsidyPromotionId";

    /**
     * Replaced in onPayInfoLoaded by a controller that holds the loaded pay info, so a tap on pay
     * uses whichever instance is current.
     */
    PayController payController;
    String orderId;
    String payMethodId;
    String type;
    RadioGroup methodGroup;
    TextView payButton;
    TextView amountText;

    /**
     * price is the amount as shown; type the kind of order the server gave.
     */
    public static void startForResult(Activity activity, String orderId, String price, String type, int requestCode,
                                      VoTicket ticket, String subsidyPromotionId) {
        Intent intent = new Intent(activity, ServicePaymentPatternActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_PRICE, price);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TICKET, ticket);
        intent.putExtra(EXTRA_SUBSIDY, subsidyPromotionId);
        // Without a ticket, no title extra is set and the title view stays empty.
        if (ticket != null) {
            intent.putExtra(EXTRA_TITLE, ticket.getTitle());
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_payment_pattern);
        Intent intent = getIntent();
        orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        payMethodId = intent.getStringExtra(EXTRA_METHOD);
        type = intent.getStringExtra(EXTRA_TYPE);
        ((TextView) findViewById(R.id.header_title)).setText(getString(R.string.pay_num, intent.getStringExtra(EXTRA_PRICE)));
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView titleText = (TextView) findViewById(R.id.apa_tv_title);
        // A blank or missing title shows as an empty string.
        titleText.setText(StringUtils.isNotBlank(intent.getStringExtra(EXTRA_TITLE)) ? intent.getStringExtra(EXTRA_TITLE) : "");
        amountText = (TextView) findViewById(R.id.apa_tv_amount);
        // The price from the intent is shown at first, and onPayInfoLoaded later replaces it with
        // the amount the server returned.
        if (StringUtils.isNotBlank(intent.getStringExtra(EXTRA_PRICE))) {
            amountText.setText(intent.getStringExtra(EXTRA_PRICE) + "元");
        }
        methodGroup = (RadioGroup) findViewById(R.id.apa_rg_methods);
        payButton = (TextView) findViewById(R.id.apa_btn_pay);
        // Disabled until onPayItems has built the method buttons, so pay cannot be started before
        // the methods are known.
        payButton.setEnabled(false);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each radio button's view id is the method id, so the checked id is the method
                // id; -1 means none is checked and is sent as "".
                int checked = methodGroup.getCheckedRadioButtonId();
                payController.startPay(checked == -1 ? "" : String.valueOf(checked));
            }
        });
        // This first controller has no pay info and serves only to load it.
        payController = new PayController(this, orderId, type, null, this, this);
        payController.loadPayInfo(this);
    }

    @Override
    public void onPayInfoLoaded(PayController.PayAmountInfo payInfo) {
        // Without pay info a notice is shown and the pay button stays disabled.
        if (payInfo == null) {
            notice(R.string.load_data_failed);
            return;
        }
        payController = new PayController(this, orderId, type, payInfo, this, this);
        amountText.setText(StringUtils.formatFloat2(payInfo.getPayAmount()) + "元");
        if (StringUtils.isNotBlank(payMethodId)) {
            // The page that opened this one chose the method already.
            payController.startPay(payMethodId);
        } else {
            payController.loadAppPayItems(this);
        }
    }

    @Override
    public void onPayItems(List<AppPayItem> appPayItems) {
        // Old buttons are cleared first, so a repeat call does not duplicate methods; a null list
        // leaves the group empty and the button disabled.
        methodGroup.removeAllViews();
        if (appPayItems == null) {
            return;
        }
        for (AppPayItem item : appPayItems) {
            RadioButton button = new RadioButton(this);
            // The item id string becomes the button's id; "102" gives id 102 and the label 微信支付.
            // An id that is not numeric throws NumberFormatException here.
            button.setId(Integer.parseInt(item.getId()));
            button.setText(methodName(Integer.parseInt(item.getId())));
            methodGroup.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        payButton.setEnabled(true);
    }

    /**
     * Labels for method ids: 101 and 106 are 支付宝, 102 and 105 are 微信支付, 104 is 余额支付. Any other id,
     * such as 103, shows as the number "103".
     */
    static String methodName(int methodId) {
        switch (methodId) {
            case 101:
            case 106:
                return "支付宝";
            case 102:
            case 105:
                return "微信支付";
            case 104:
                return "余额支付";
            default:
                return String.valueOf(methodId);
        }
    }

    @Override
    public void onPaySuccess(String webCb) {
        // The only path that returns RESULT_OK; finishing any other way leaves the default result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPayFailed(String errorCode, String errorMsg, String webCb) {
        // Falls back to the generic failure text when the controller gives no message, and
        // re-enables pay so the user can retry.
        notice(StringUtils.isNotBlank(errorMsg) ? errorMsg : getString(R.string.order_pay_fail_unknow));
        payButton.setEnabled(true);
    }

    @Override
    public void onPayFailedFromMethod(String paySign, String payMethodId) {
        // A failure inside a payment method also shows the generic text and allows a retry.
        notice(R.string.order_pay_fail_unknow);
        payButton.setEnabled(true);
    }

    @Override
    public void onPayStart() {
        // The button is disabled while a payment is in progress, which blocks a second payment
        // from a double tap.
        payButton.setEnabled(false);
    }

    @Override
    public void onPayEnd() {
        // Re-enabled once the attempt ends, whether it succeeded or failed.
        payButton.setEnabled(true);
    }
}
