/*
 * Callback that receives the authentication result as one string.
 */
package com.prideno.mianmi.account.shield;

public interface ResultListener {
    void onResult(String result);
}
