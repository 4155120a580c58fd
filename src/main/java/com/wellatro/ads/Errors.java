/*
 * Defines fixed error code and message pairs as shared Error instances for failure callbacks.
 * YDAdImpl.onInitError, for example, sends the init error's code through BaseAdListener.onError
 * but gives its own message.
 */
package com.wellatro.ads;

public final class Errors {
    public static final Error ERR_TIMEOUT = new Error(10001, "request time out");
    public static final Error ERR_INVALID_PARAMS = new Error(10002, "invalid parameters");
    public static final Error ERR_VIDEO_ERROR = new Error(10003, "video play error");
    public static final Error ERR_AD_LOAD_ERROR = new Error(10004, "failed to load ad");
    public static final Error ERR_AD_SHOW_ERROR = new Error(10005, "failed to show ad");
    public static final Error ERR_AD_INIT_ERROR = new Error(10006, "failed to initialize");
    public static final Error ERR_AD_NOT_READY_ERROR = new Error(10007, "no ad sdk is ready");
    public static final Error ERR_AD_NOT_IMPLEMENTED = new Error(10008, "method not implemented");
    public static final Error ERR_AD_EMPTY_AD = new Error(10009, "no ad found");

    /**
     * Has no setters, so each constant keeps the code and message it was created with.
     */
    public static class Error {
        private int error;
        private String message;

        public Error(int error, String message) {
            this.error = error;
            this.message = message;
        }

        public int getError() {
            return error;
        }

        public String getMessage() {
            return message;
        }
    }
}
