package com.dormevio.zhiyue.android.model.exception;

/**
 * A clip's feed could not be loaded (no data from the server or the cache).
 */
public class GetClipFailedException extends Exception {

    public GetClipFailedException(String message) {
        super(message);
    }
}
