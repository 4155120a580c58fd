/*
 * Opens the customer coupon-detail screen for a coupon id sent by the page.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.coupon.CouponCustomerDetailCheckActivity;

/**
 * couponDetail
 */
public class CouponDetailJsApi extends BaseJsApi {

    /**
     * Number of parameters this API takes
     */
    static int minParamCount = 1;

    Activity activity;


    public CouponDetailJsApi(Activity activity) {
        super("couponDetail", minParamCount);
        this.activity = activity;
    }

    public String getCouponId() {
        // The coupon id is the first positional parameter.
        return getApiParam(0);
    }

    @Override
    public void doJsApi() {
        String couponId = getCouponId();
        // An empty or missing id opens nothing.
        if (StringUtils.hasContent(couponId)) {
            CouponCustomerDetailCheckActivity.startForCoupon(activity, couponId);
        }
    }

    /**
     * Does not call super, so any base-class result handling is skipped for this API.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

    }

}
