/*
 * Opens the shop agreement page at ApiUrls.shopAgreementUrl in SimpleBorwser from the create-shop
 * activity, passing an empty string and true as the other two arguments. The click is wrapped in
 * the instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;

import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.view.activity.SimpleBorwser;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShopLinkClickListener implements View.OnClickListener {
        /**
         * Supplies the activity context the browser is opened from.
         */
        final CreateShopActivity createShopActivity;

        ShopLinkClickListener(CreateShopActivity createShopActivity) {
            this.createShopActivity = createShopActivity;
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            SimpleBorwser.openUrlWithFlag(createShopActivity.getActivity(), "", ApiUrls.shopAgreementUrl, true);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
