/*
 * Passes a received message to the channel's observer only while the channel is CONNECTED or
 * AUTHORIZED. Messages that arrive in any other state are discarded.
 */
package com.qiniu.droid.rtc.core;

class MessageRunnable implements Runnable {
    final WebSocketChannel channel;
    final String message;

    MessageRunnable(WebSocketChannel channel, String message) {
        this.channel = channel;
        this.message = message;
    }
    @Override
    public void run() {
        if (channel.state == WebSocketChannel.State.CONNECTED || channel.state == WebSocketChannel.State.AUTHORIZED) {
            channel.observer.onMessage(message);
        }
    }
}
