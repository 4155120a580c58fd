/*
 * Share button handler for the simple browser. It reads the image URL from the intent that
 * launched the browser and passes it, with an empty second argument, to SimpleBorwser.openUrl. The
 * call is wrapped in instrumentation hooks.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SimpleBrowserShareClickListener implements View.OnClickListener {
    final SimpleBorwser browser;

    SimpleBrowserShareClickListener(SimpleBorwser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        SimpleBorwser.openUrl(browser, "", SimpleBorwser.getImgUrl(this.browser.getIntent()));
        NBSActionInstrumentation.onClickEventExit();
    }
}
