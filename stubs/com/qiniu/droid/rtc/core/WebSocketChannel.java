// Stand-in for the Qiniu RTC SDK: the signalling channel (its state and observer); there is no signalling server here, so it never connects.
package com.qiniu.droid.rtc.core;

public class WebSocketChannel {
    final Observer observer;
    volatile State state = State.NEW;

    public WebSocketChannel(Observer observer) {
        this.observer = observer;
    }

    public enum State {
        NEW, CONNECTED, AUTHORIZED, ERROR
    }

    public interface Observer {
        void onConnected();

        void onMessage(String message);

        void onClosed(int code, String reason);

        void onError(String error);
    }
}
