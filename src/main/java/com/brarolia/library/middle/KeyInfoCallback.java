/*
 * Callback of getKeyInfo with code, message, num and a list of KeyInfo.
 */
package com.brarolia.library.middle;

import com.brarolia.library.module.KeyInfo;
import java.util.List;

public interface KeyInfoCallback {
    void onResult(int code, String msg, int num, List<KeyInfo> info);
}
