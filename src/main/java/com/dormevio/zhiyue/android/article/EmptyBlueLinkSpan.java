/*
 * Clickable span drawn in a fixed blue with no underline whose click only records the
 * instrumentation enter and exit and performs no action.
 */
package com.dormevio.zhiyue.android.article;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
 class EmptyBlueLinkSpan extends ClickableSpan {
    EmptyBlueLinkSpan(BaseFeedViewHolder owner) {
        this.owner = owner;
    }

    final BaseFeedViewHolder owner;

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the default link color and drops the underline.
        ds.setColor(Color.parseColor("#1283FF"));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();

    }

}
