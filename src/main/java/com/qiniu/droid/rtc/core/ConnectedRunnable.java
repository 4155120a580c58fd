/*
 * Sets the channel to CONNECTED before notifying the observer, so the observer and later message
 * runnables see the new state.
 */
package com.qiniu.droid.rtc.core;

class ConnectedRunnable implements Runnable {
    final WebSocketChannel channel;

    ConnectedRunnable(WebSocketChannel channel) {
        this.channel = channel;
    }

    @Override
    public void run() {
        channel.state = WebSocketChannel.State.CONNECTED;
        channel.observer.onConnected();
    }
}
