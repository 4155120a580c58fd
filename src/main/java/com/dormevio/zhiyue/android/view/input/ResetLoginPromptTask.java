/*
 * Posted one second after a login prompt, it clears the prompt flag only if more than 800 ms have
 * passed since the latest prompt time.
 */
package com.dormevio.zhiyue.android.view.input;

class ResetLoginPromptTask implements Runnable {
    final NativeInputViewController controller;

    ResetLoginPromptTask(NativeInputViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // 超过800毫秒后将未登录标志重置为false
        if (System.currentTimeMillis() > controller.loginPromptTime + 800) {
            // A second prompt 500 ms after the first moves that time forward, so the first task,
            // running at 1000 ms, leaves the flag set and the second task clears it.
            controller.loginPromptShown = false;
        }
    }
}
