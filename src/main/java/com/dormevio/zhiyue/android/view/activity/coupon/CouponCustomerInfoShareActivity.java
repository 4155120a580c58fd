/*
 * Shows a coupon's details and shares its server-rendered image to the WeChat Moments timeline.
 * The coupon travels as JSON: launch writes it into the intent extra, onSaveInstanceState writes
 * it into the saved bundle, and onCreateContent reads the bundle first and the extra second,
 * finishing the screen if neither parses. bindCouponViews fills the views and, for status 0 only,
 * wires the button to shareCouponLink, which prepares the lazily created WeChat API and loads the
 * share image. ShareImageListener then hands the bitmap to shareBitmap.
 */
package com.dormevio.zhiyue.android.view.activity.coupon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.image.ImageWorker;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 优惠券详情，可将优惠券分享图片发送到微信朋友圈
 */
@NBSInstrumented
public class CouponCustomerInfoShareActivity extends FrameActivity {

    final String TAG = "CouponCustomerInfoShareActivity";

    /**
     * Created on the first share and reused afterwards; shareBitmap relies on shareCouponLink
     * having set it.
     */
    IWXAPI wxApi;
    CouponItemMeta coupon;

    /**
     * The coupon is serialised before the activity starts; if serialising throws, a data-format
     * toast is shown and nothing is launched, so the caller gets no result for reqCode.
     */
    public static void launch(Activity activity, CouponItemMeta couponItem,
                              int reqCode) {
        Intent intent = new Intent(activity,
                CouponCustomerInfoShareActivity.class);
        try {
            intent.putExtra("couponItemMeta",
                    JsonWriter.toJson(couponItem));
        } catch (Exception e) {
            ToastUtils.showToast(activity, R.string.error_data_format);
            return;
        }
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A serialisation failure is swallowed and leaves the bundle without the coupon;
        // onCreateContent then falls back to the intent extra.
        try {
            if (coupon != null) {
                outState.putString("couponItemMeta",
                        JsonWriter.toJson(coupon));
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        this.setContentView(R.layout.coupon_customer_info_share);
        super.setSlideEnabled(false);

        // A restored coupon wins over the intent extra, and a parse failure leaves coupon null so
        // that the extra is tried next.
        if (savedInstanceState != null) {
            String couponItemMetaValue = savedInstanceState
                    .getString("couponItemMeta");
            try {
                coupon = JsonParser.parseObject(couponItemMetaValue,
                        CouponItemMeta.class);
            } catch (Exception e) {
            }
        }

        String initCoupon = getIntent().getStringExtra("couponItemMeta");
        if (coupon == null && StringUtils.hasContent(initCoupon)) {
            try {
                coupon = JsonParser.parseObject(initCoupon,
                        CouponItemMeta.class);
            } catch (Exception e) {
            }
        }

        // Reached when both sources are missing or unparsable; the screen closes before initViews,
        // so the binding code can assume a non-null coupon.
        if (coupon == null) {
            ToastUtils.showToast(this, R.string.error_data_format);
            finish();
            return;
        }

        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the preview view to ImageWorker.recycleViews after the base teardown.
        ImageWorker.recycleViews(findViewById(R.id.counpon_preview));
    }

    private void initViews() {
        bindCouponViews();
    }

    private void bindCouponViews() {
        TextView tvTitle = (TextView) findViewById(R.id.header_title);
        tvTitle.setText(R.string.coupon_detail);

        //隐藏右侧按钮
       findViewById(R.id.btn_header_right_0).setVisibility(View.GONE);

        ((TextView) findViewById(R.id.tv_coupon_name)).setText(coupon
                .getTitle());
        ((TextView) findViewById(R.id.tv_app_name)).setText(ZhiyueApplication
                .getInstance().getAppConfig().getAppName());

        String time = null;
        // With no start date the coupon counts as valid at all times; otherwise only the end date
        // is shown after the use-time label.
        if (StringUtils.isBlank(coupon.getFrom())) {
            time = getString(R.string.coupon_valid_time_all);
        } else {
            time = coupon.getTo();
        }

        ((TextView) findViewById(R.id.tv_coupon_exp)).setText(getString(R.string.coupon_share_use_time) + time);


        // Only status 0 gets a share listener; statuses 1 and 2 disable the button with used or
        // expired text, and any other value leaves the layout's button untouched.
        if (coupon.getStatus() == 0) {
            findViewById(R.id.b_share_use).setOnClickListener(
                    (view) -> {
                        CouponCustomerInfoShareActivity.this.shareCouponLink(coupon);
                    });
        } else if (coupon.getStatus() == 1) {
            Button btnUse = (Button) findViewById(R.id.b_share_use);

            btnUse.setEnabled(false);
            btnUse.setBackgroundResource(R.drawable.shape_bc_4_1_solid);
            btnUse.setText(R.string.status_used);

        } else if (coupon.getStatus() == 2) {
            Button btnUse = (Button) findViewById(R.id.b_share_use);

            btnUse.setEnabled(false);
            btnUse.setBackgroundResource(R.drawable.shape_bc_4_1_solid);
            btnUse.setText(R.string.status_expired);
        }
    }

    /**
     * Glide listener for the share image. Both callbacks return false, so Glide still delivers the
     * result or failure to its target as usual; a failed load shows no message here.
     */
    class ShareImageListener implements RequestListener {

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target,
                                       DataSource dataSource, boolean isFirstResource) {

            // The resource is cast to Bitmap, so any other resource type would throw
            // ClassCastException here.
            return shareImage((Bitmap) resource, model, target, dataSource, isFirstResource);
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target target,
                                    boolean isFirstResource) {

            return false;
        }

        public boolean shareImage(Bitmap resource, Object model, Target<Bitmap> target,
                                  DataSource dataSource, boolean isFirstResource) {
            Bitmap imgbit = resource;
            // A null bitmap gives a toast instead of sending an empty WeChat message.
            if (imgbit == null) {
                ToastUtils.showToast(getActivity(), "分享图片资源获取失败");
            } else {
                shareBitmap(imgbit);
            }
            return false;
        }
    }

    /**
     * Only the failed API creation and the missing WeChat app show toasts; a null coupon or blank
     * WeChat app id returns silently.
     */
    final void shareCouponLink(CouponItemMeta coupon) {

        if (coupon == null)
            return;

        String wxId = ZhiyueApplication.getInstance().getWxAppId();

        if (StringUtils.isBlank(wxId)) {
            return;
        }

        // The API object is cached in wxApi, but registerApp below still runs on every share.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(getActivity(), wxId, true);
        }

        if (wxApi == null) {
            ToastUtils.showToast(getActivity(), "初始化微信接口失败");
            return;
        }

        wxApi.registerApp(wxId);

        // Checked after registration; without the WeChat app installed, the image is never
        // requested.
        boolean isInstall = wxApi.isWXAppInstalled();
        if (!isInstall) {
            ToastUtils.showToast(getActivity(), R.string.login_weixin_not_install);
            return;
        }

        // 获取优惠券分享图片
        String mCouponShareImageUrl = ApiUrls.couponShareImageUrl()
                + "?couponNum=" + this.coupon.getNum()
                + "&appId=" + ZhiyueApplication.getInstance().getAppId();
        // The URL adds couponNum and appId query parameters to the share-image endpoint; with
        // coupon number 123 and app id 9 the query is ?couponNum=123&appId=9. The bitmap arrives
        // asynchronously in ShareImageListener.
        ImageLoader.getInstance().loadBitmapNoCache(getActivity(), mCouponShareImageUrl, new ShareImageListener());
    }


    /**
     * Wraps the bitmap as a WeChat image message and posts it to the Moments timeline scene; wxApi
     * is already set because only the listener started from shareCouponLink calls this.
     */
    private void shareBitmap(Bitmap bmp) {
        WXImageObject webPage = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webPage;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, so two shares in the same
        // millisecond would carry the same id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        wxApi.sendReq(req);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the base creation
        // work falls inside the measured span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates to the base class; no key is handled here.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart, resume and start each wrap their super call in begin and end instrumentation
        // markers.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported to the state monitor before the base class stops the activity.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
