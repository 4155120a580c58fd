/*
 * Clickable text span that opens the children's privacy policy in the in-app browser and is drawn
 * without the usual link styling.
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
class PrivacyChildrenSpan extends ClickableSpan {
    /**
     * Used for the browser launch and the title string; the URL string comes from
     * baseActivity.getActivity() instead.
     */
    final Context context;
    final SplashActivityBase baseActivity;

    PrivacyChildrenSpan(SplashActivityBase baseActivity, Context homeActivity) {
        this.baseActivity = baseActivity;
        this.context = homeActivity;
    }

    @Override
    public void onClick(View widget) {
        NBSActionInstrumentation.onClickEventEnter(widget, this);
        InternalBrowserFactory.openWithParams(context, context.getString(R.string.privacy_children),
                baseActivity.getActivity().getString(R.string.privacy_children_url), false, false, null, true);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super.updateDrawState is not called, so ClickableSpan's default link color is not
        // applied either. The text keeps its normal color and gets no underline.
        ds.setUnderlineText(false);
    }
}
