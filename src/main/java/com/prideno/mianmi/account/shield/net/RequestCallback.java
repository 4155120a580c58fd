/*
 * Callback that receives a request's result code and its data string.
 */
package com.prideno.mianmi.account.shield.net;

public interface RequestCallback {
    void onResult(int resultCode, String resultData);
}
