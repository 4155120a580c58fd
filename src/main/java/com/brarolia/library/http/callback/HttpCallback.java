/*
 * Delivers either a parsed result or the error that stopped it.
 */
package com.brarolia.library.http.callback;

public interface HttpCallback<T> {
    void onSuccess(T data);

    void onError(Throwable e);
}
