/*
 * Hands a close code and reason to the channel's observer when run, and leaves the channel's state
 * untouched.
 */
package com.qiniu.droid.rtc.core;

class ClosedRunnable implements Runnable {
    final WebSocketChannel channel;
    final int code;
    final String reason;

    ClosedRunnable(WebSocketChannel channel, int code, String reason) {
        this.channel = channel;
        this.code = code;
        this.reason = reason;
    }
    @Override
    public void run() {
        channel.observer.onClosed(code, reason);
    }
}
