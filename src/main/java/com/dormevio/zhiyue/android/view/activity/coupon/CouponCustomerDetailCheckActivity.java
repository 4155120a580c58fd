/*
 * Opens a coupon by its id. The id arrives as an intent extra, and a background query fetches the
 * coupon from the model. The callback then either hands the coupon to
 * CouponCustomerInfoShareActivity or shows a load-failure toast. This screen finishes once the
 * query returns on either path, so it stays on the stack only while loading.
 */
package com.dormevio.zhiyue.android.view.activity.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * 优惠券（按 id 打开，来自网页 CouponDetailJsApi 或文章跳转）：加载优惠券后交给
 * CouponCustomerInfoShareActivity 显示，加载失败则提示并关闭
 */
public class CouponCustomerDetailCheckActivity extends FrameActivity {

    private static final String EXTRA_COUPON_ID = "couponId";

    public static Intent createIntent(Context context, String couponId) {
        Intent intent = new Intent(context, CouponCustomerDetailCheckActivity.class);
        intent.putExtra(EXTRA_COUPON_ID, couponId);
        return intent;
    }

    public static void startForCoupon(Activity activity, String couponId) {
        activity.startActivity(createIntent(activity, couponId));
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        final String couponId = getIntent().getStringExtra(EXTRA_COUPON_ID);
        // A missing or blank id closes the screen at once, with no query and no message.
        if (StringUtils.isBlank(couponId)) {
            finish();
            return;
        }
        new CouponQueryTask(couponId).setCallback(new AsyncQueryTask.LoadCallback<CouponItemMeta>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception error, CouponItemMeta coupon, int count) {
                // If the screen was already closing when the result arrives, nothing is shown or
                // launched.
                if (isFinishing()) {
                    return;
                }
                if (error != null || coupon == null) {
                    ToastUtils.showToast(getActivity(), R.string.load_fail);
                } else {
                    CouponCustomerInfoShareActivity.launch(getActivity(), coupon, 0);
                }
                // Finishing on both outcomes means a failure drops the user back to the previous
                // screen and a success leaves only the share screen.
                finish();
            }
        }).execute();
    }

    static class CouponQueryTask extends AsyncQueryTask<CouponItemMeta> {
        final String couponId;

        CouponQueryTask(String couponId) {
            this.couponId = couponId;
        }

        @Override
        protected void query(QueryResult result) throws Exception {
            // Runs as the task's query step; the callback treats a null coupon the same as an
            // error.
            result.result = ZhiyueApplication.getInstance().getZhiyueModel().getCouponInfo(couponId);
        }
    }
}
