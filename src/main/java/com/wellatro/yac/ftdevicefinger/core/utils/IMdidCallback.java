/*
 * Callback that receives three identifier strings in one success call.
 */
package com.wellatro.yac.ftdevicefinger.core.utils;

public interface IMdidCallback {
    void success(String oaid, String vaid, String aaid);
}
