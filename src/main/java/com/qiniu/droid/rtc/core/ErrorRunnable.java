/*
 * Moves the channel into ERROR and notifies the observer only on that transition. Further errors
 * while already in ERROR are dropped.
 */
package com.qiniu.droid.rtc.core;

class ErrorRunnable implements Runnable {
    final WebSocketChannel channel;
    final String error;

    ErrorRunnable(WebSocketChannel channel, String error) {
        this.channel = channel;
        this.error = error;
    }
    @Override
    public void run() {
        if (channel.state != WebSocketChannel.State.ERROR) {
            channel.state = WebSocketChannel.State.ERROR;
            channel.observer.onError(error);
        }
    }
}
