/*
 * Clickable text span that opens the privacy policy page in the internal browser, titled with the
 * privacy_policy string and pointed at the privacy_url string resource.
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
class PrivacyPolicySpan extends ClickableSpan {

    final SplashActivityBase activity;
    final Context context;

    PrivacyPolicySpan(SplashActivityBase activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The title is read from the passed context but the URL from the activity's Activity; the
        // false, false, null, true arguments go to InternalBrowserFactory unchanged.
        InternalBrowserFactory.openWithParams(context, context.getString(R.string.privacy_policy), activity.getActivity().getString(R.string.privacy_url), false, false,null, true);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Since super.updateDrawState is not called, the span also skips ClickableSpan's link
        // color and only loses the underline.
        ds.setUnderlineText(false);
    }

}
