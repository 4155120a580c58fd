/*
 * Clickable span in a fixed blue without underline; clicking it does nothing beyond the
 * instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.article;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
 class EmptyBlueSpan extends ClickableSpan {

    EmptyBlueSpan(BaseFeedViewHolder owner) {
        this.owner = owner;
    }

    final BaseFeedViewHolder owner;

    @Override
    public void updateDrawState(TextPaint ds) {
        // Overrides the default link styling with the fixed color and no underline.
        ds.setColor(Color.parseColor("#1283FF"));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
