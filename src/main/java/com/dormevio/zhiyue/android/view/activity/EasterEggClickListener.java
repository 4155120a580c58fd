/*
 * Counts rapid clicks on an AboutActivity view and, on the fifth, flips the global AppConfig.DEBUG
 * flag. The new state is copied into user settings and announced with a toast. The click state
 * lives on the owner as lastClickTime and count, with owner.period as the allowed window.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;
import android.widget.Toast;

import com.dormevio.zhiyue.android.utils.AppConfig;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class EasterEggClickListener implements View.OnClickListener {
    final AboutActivity owner;

    EasterEggClickListener(AboutActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        long newTime = System.currentTimeMillis();
        // A lastClickTime of 0 means no sequence is running; it is set to 0 again after each
        // toggle.
        if (owner.lastClickTime == 0) {
            owner.lastClickTime = newTime;
            owner.count++;
        } else {
            long dValue = System.currentTimeMillis() - owner.lastClickTime;
            // lastClickTime changes only when a sequence starts, so the gap is measured from the
            // first click. All five clicks must therefore fall within period of it. With period
            // 2000 ms, clicks at 0, 400, 800, 1200 and 1600 toggle the flag, but a click at 2500
            // restarts the count at 1.
            if (dValue > owner.period) {
                owner.count = 1;
                owner.lastClickTime = newTime;
            } else {
                owner.count++;
                if (owner.count >= 5) { // 连续按5次触发
                    AppConfig.DEBUG = !AppConfig.DEBUG;
                    if (AppConfig.DEBUG) {
                        owner.userSettings.setDebugMode(true);
                        Toast.makeText(owner, "开启调试模式", Toast.LENGTH_SHORT).show();
                    } else {
                        owner.userSettings.setDebugMode(false);
                        Toast.makeText(owner, "关闭调试模式", Toast.LENGTH_SHORT).show();
                    }
                    owner.lastClickTime = 0;
                    owner.count = 0;
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
