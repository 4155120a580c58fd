/*
 * Receives a key count and a list of KeyInfo entries.
 */
package com.brarolia.library.api;

import com.brarolia.library.module.KeyInfo;
import java.util.List;

public interface OnGetKeyInfoCallback {
    void onGetKeyInfoCallback(int code, String msg, int num, List<KeyInfo> info);
}
