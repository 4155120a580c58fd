/*
 * Clickable text span that opens the VIP login protocol page in the internal browser, titled with
 * the vip_login_protocol string and pointed at the mp_url string resource.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.jump.InternalBrowserFactory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VipLoginProtocolSpan extends ClickableSpan {

    final SplashActivityBase activity;
    final Context context;

    VipLoginProtocolSpan(SplashActivityBase activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The title is read from the passed context but the URL from the activity's Activity; the
        // remaining arguments go to InternalBrowserFactory unchanged.
        InternalBrowserFactory.openWithParams(context, context.getString(R.string.vip_login_protocol), activity.getActivity().getString(R.string.mp_url), false, false,null, true);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Since super.updateDrawState is not called, the span also skips ClickableSpan's link
        // color and only loses the underline.
        ds.setUnderlineText(false);
    }
}
